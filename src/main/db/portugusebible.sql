-- The prebuilt Bible database that DataBaseHelper copies on first run (build/assets.py makes the
-- SQLite file from this and splits it into assets databases/pdb1.zip .. pdb16.zip).
-- The verse texts are sample sentences written for this project, not a Bible translation.
-- user_version 1: the helper (version 2) then runs onUpgrade, which creates the other tables.
PRAGMA user_version = 1;

CREATE TABLE portugusebible (ID INTEGER PRIMARY KEY, Book INTEGER, Chapter INTEGER, Version INTEGER, TB TEXT);
CREATE TABLE bookmark (id INTEGER PRIMARY KEY, column3 TEXT, status TEXT, Date TEXT);
CREATE TABLE notes (id INTEGER PRIMARY KEY, column3 TEXT, status TEXT, verse TEXT);
CREATE TABLE dailyverse (id INTEGER PRIMARY KEY, Book TEXT, chapter TEXT, verse TEXT);
CREATE TABLE localnotification (id INTEGER PRIMARY KEY, time TEXT);

INSERT INTO localnotification VALUES (1, '08:00');

-- Book 1, chapter 1
INSERT INTO portugusebible VALUES (1, 1, 1, 1, 'A família planta uma árvore sob as estrelas junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (2, 1, 1, 2, 'Um velho pescador acende uma lâmpada durante a chuva junto ao rio.');
INSERT INTO portugusebible VALUES (3, 1, 1, 3, 'A menina canta sem pressa à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (4, 1, 1, 4, 'O carpinteiro canta com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (5, 1, 1, 5, 'Um velho pescador sorri sob as estrelas no vale verde.');
INSERT INTO portugusebible VALUES (6, 1, 1, 6, 'O mestre descansa com cuidado junto ao rio.');
INSERT INTO portugusebible VALUES (7, 1, 1, 7, 'O jovem busca água devagar na praça da aldeia.');
INSERT INTO portugusebible VALUES (8, 1, 1, 8, 'O jovem olha em silêncio debaixo da figueira.');
INSERT INTO portugusebible VALUES (9, 1, 1, 9, 'A vizinha trabalha com os amigos à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (10, 1, 1, 10, 'A menina conversa com esperança no vale verde.');
INSERT INTO portugusebible VALUES (11, 1, 1, 11, 'O irmão mais velho constrói uma casa durante a chuva no jardim e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (12, 1, 1, 12, 'O jovem sorri devagar à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (13, 1, 1, 13, 'O pastor aprende com os amigos no jardim e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (14, 1, 1, 14, 'A mãe aprende durante a chuva no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (15, 1, 1, 15, 'Um lavrador olha ao fim da tarde perto do poço.');
INSERT INTO portugusebible VALUES (16, 1, 1, 16, 'Um lavrador descansa sob as estrelas no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (17, 1, 1, 17, 'O irmão mais velho acende uma lâmpada durante a chuva no jardim e todos encontram paz.');
INSERT INTO portugusebible VALUES (18, 1, 1, 18, 'O pastor canta de manhã cedo no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (19, 1, 1, 19, 'A menina aprende sob as estrelas debaixo da figueira.');
INSERT INTO portugusebible VALUES (20, 1, 1, 20, 'O jovem planta uma árvore sob as estrelas no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (21, 1, 1, 21, 'A mãe acende uma lâmpada devagar debaixo da figueira.');
INSERT INTO portugusebible VALUES (22, 1, 1, 22, 'O guarda descansa com cuidado diante da casa.');
INSERT INTO portugusebible VALUES (23, 1, 1, 23, 'O carpinteiro planta uma árvore sem pressa no jardim.');
INSERT INTO portugusebible VALUES (24, 1, 1, 24, 'O viajante constrói uma casa sem pressa na praça da aldeia.');
INSERT INTO portugusebible VALUES (25, 1, 1, 25, 'A família busca água com os amigos diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (26, 1, 1, 26, 'A vizinha planta uma árvore com cuidado perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (27, 1, 1, 27, 'O viajante espera com cuidado no vale verde.');
INSERT INTO portugusebible VALUES (28, 1, 1, 28, 'O semeador guarda as ovelhas durante a chuva perto do poço e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (29, 1, 1, 29, 'O jovem caminha devagar à beira do mar e o vento sopra suave.');
INSERT INTO portugusebible VALUES (30, 1, 1, 30, 'O irmão mais velho espera com paciência na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (31, 1, 1, 31, 'A mãe planta uma árvore sem pressa à beira do mar.');

-- Book 1, chapter 2
INSERT INTO portugusebible VALUES (32, 1, 2, 1, 'Um velho pescador guarda as ovelhas sob as estrelas à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (33, 1, 2, 2, 'A criança canta com cuidado no jardim.');
INSERT INTO portugusebible VALUES (34, 1, 2, 3, 'Um velho pescador partilha o pão durante a chuva junto ao rio.');
INSERT INTO portugusebible VALUES (35, 1, 2, 4, 'O semeador espera com os amigos no alto do monte.');
INSERT INTO portugusebible VALUES (36, 1, 2, 5, 'O semeador canta com cuidado debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (37, 1, 2, 6, 'A família escreve ao fim da tarde debaixo da figueira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (38, 1, 2, 7, 'O guarda trabalha em silêncio no jardim e todos encontram paz.');
INSERT INTO portugusebible VALUES (39, 1, 2, 8, 'O guarda guarda as ovelhas de manhã cedo no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (40, 1, 2, 9, 'Um velho pescador partilha o pão com paciência diante da casa.');
INSERT INTO portugusebible VALUES (41, 1, 2, 10, 'O viajante caminha com cuidado na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (42, 1, 2, 11, 'A família caminha com os amigos diante da casa e todos encontram paz.');
INSERT INTO portugusebible VALUES (43, 1, 2, 12, 'Uma mulher sábia acende uma lâmpada devagar no campo de trigo.');
INSERT INTO portugusebible VALUES (44, 1, 2, 13, 'O irmão mais velho sorri durante a chuva no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (45, 1, 2, 14, 'O mestre sorri com cuidado na praça da aldeia e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (46, 1, 2, 15, 'A vizinha caminha com alegria diante da casa e o dia termina bem.');
INSERT INTO portugusebible VALUES (47, 1, 2, 16, 'Uma mulher sábia conversa com paciência debaixo da figueira e o dia termina bem.');
INSERT INTO portugusebible VALUES (48, 1, 2, 17, 'A mãe acende uma lâmpada ao fim da tarde no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (49, 1, 2, 18, 'Um velho pescador sorri com esperança no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (50, 1, 2, 19, 'A criança guarda as ovelhas durante a chuva debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (51, 1, 2, 20, 'O guarda acende uma lâmpada sob as estrelas no alto do monte.');
INSERT INTO portugusebible VALUES (52, 1, 2, 21, 'O mestre conversa com esperança perto do poço.');
INSERT INTO portugusebible VALUES (53, 1, 2, 22, 'O irmão mais velho canta com paciência à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (54, 1, 2, 23, 'O mestre canta com paciência perto do poço e o dia termina bem.');
INSERT INTO portugusebible VALUES (55, 1, 2, 24, 'A família caminha devagar debaixo da figueira.');
INSERT INTO portugusebible VALUES (56, 1, 2, 25, 'A família guarda as ovelhas sob as estrelas no campo de trigo e o dia termina bem.');

-- Book 19, chapter 1
INSERT INTO portugusebible VALUES (57, 19, 1, 1, 'O pastor caminha durante a chuva diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (58, 19, 1, 2, 'O mestre acende uma lâmpada devagar à sombra da oliveira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (59, 19, 1, 3, 'Uma mulher sábia constrói uma casa com alegria no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (60, 19, 1, 4, 'O semeador trabalha em silêncio à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (61, 19, 1, 5, 'Um lavrador caminha com os amigos no vale verde e o dia termina bem.');
INSERT INTO portugusebible VALUES (62, 19, 1, 6, 'A vizinha descansa com cuidado junto ao rio e a mesa fica cheia.');

-- Book 19, chapter 2
INSERT INTO portugusebible VALUES (63, 19, 2, 1, 'O viajante conversa com paciência no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (64, 19, 2, 2, 'O jovem partilha o pão durante a chuva no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (65, 19, 2, 3, 'O viajante guarda as ovelhas durante a chuva no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (66, 19, 2, 4, 'O viajante olha com os amigos no campo de trigo.');
INSERT INTO portugusebible VALUES (67, 19, 2, 5, 'Um velho pescador canta em silêncio à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (68, 19, 2, 6, 'Uma mulher sábia escreve durante a chuva no campo de trigo.');
INSERT INTO portugusebible VALUES (69, 19, 2, 7, 'A vizinha aprende com os amigos diante da casa.');
INSERT INTO portugusebible VALUES (70, 19, 2, 8, 'A criança escreve devagar no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (71, 19, 2, 9, 'O guarda sorri ao fim da tarde na praça da aldeia.');
INSERT INTO portugusebible VALUES (72, 19, 2, 10, 'Um velho pescador planta uma árvore devagar no jardim.');
INSERT INTO portugusebible VALUES (73, 19, 2, 11, 'A menina busca água sem pressa junto ao rio.');
INSERT INTO portugusebible VALUES (74, 19, 2, 12, 'O carpinteiro caminha com cuidado à sombra da oliveira.');

-- Book 19, chapter 3
INSERT INTO portugusebible VALUES (75, 19, 3, 1, 'A mãe canta ao fim da tarde junto ao rio.');
INSERT INTO portugusebible VALUES (76, 19, 3, 2, 'O guarda conversa com alegria no alto do monte e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (77, 19, 3, 3, 'A mãe conversa com esperança diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (78, 19, 3, 4, 'O pastor trabalha com os amigos na praça da aldeia e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (79, 19, 3, 5, 'O carpinteiro escreve em silêncio à beira do mar.');
INSERT INTO portugusebible VALUES (80, 19, 3, 6, 'O semeador constrói uma casa ao fim da tarde no vale verde.');
INSERT INTO portugusebible VALUES (81, 19, 3, 7, 'O viajante busca água em silêncio à sombra da oliveira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (82, 19, 3, 8, 'O jovem busca água sem pressa diante da casa e a luz entra pela janela.');

-- Book 19, chapter 4
INSERT INTO portugusebible VALUES (83, 19, 4, 1, 'O jovem trabalha com alegria no vale verde.');
INSERT INTO portugusebible VALUES (84, 19, 4, 2, 'O irmão mais velho busca água com cuidado perto do poço.');
INSERT INTO portugusebible VALUES (85, 19, 4, 3, 'O irmão mais velho trabalha com cuidado na praça da aldeia.');
INSERT INTO portugusebible VALUES (86, 19, 4, 4, 'A mãe escreve com alegria no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (87, 19, 4, 5, 'O semeador espera com paciência à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (88, 19, 4, 6, 'O semeador olha sob as estrelas no jardim e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (89, 19, 4, 7, 'O pastor busca água com paciência diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (90, 19, 4, 8, 'O viajante aprende de manhã cedo no alto do monte e o dia termina bem.');

-- Book 19, chapter 5
INSERT INTO portugusebible VALUES (91, 19, 5, 1, 'A menina guarda as ovelhas sem pressa junto ao rio e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (92, 19, 5, 2, 'Um lavrador aprende sob as estrelas no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (93, 19, 5, 3, 'A vizinha aprende de manhã cedo no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (94, 19, 5, 4, 'O mestre descansa sem pressa no vale verde.');
INSERT INTO portugusebible VALUES (95, 19, 5, 5, 'Uma mulher sábia escreve com paciência no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (96, 19, 5, 6, 'A criança escreve devagar na praça da aldeia e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (97, 19, 5, 7, 'Um velho pescador constrói uma casa em silêncio diante da casa e todos encontram paz.');
INSERT INTO portugusebible VALUES (98, 19, 5, 8, 'O semeador descansa de manhã cedo no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (99, 19, 5, 9, 'O guarda descansa sem pressa no alto do monte e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (100, 19, 5, 10, 'A criança acende uma lâmpada durante a chuva perto do poço e o vento sopra suave.');
INSERT INTO portugusebible VALUES (101, 19, 5, 11, 'O viajante planta uma árvore durante a chuva no vale verde.');
INSERT INTO portugusebible VALUES (102, 19, 5, 12, 'O jovem canta durante a chuva à sombra da oliveira e todos encontram paz.');

-- Book 19, chapter 6
INSERT INTO portugusebible VALUES (103, 19, 6, 1, 'A menina trabalha com paciência perto do poço.');
INSERT INTO portugusebible VALUES (104, 19, 6, 2, 'A família espera com paciência diante da casa.');
INSERT INTO portugusebible VALUES (105, 19, 6, 3, 'O jovem descansa com alegria debaixo da figueira e o dia termina bem.');
INSERT INTO portugusebible VALUES (106, 19, 6, 4, 'O irmão mais velho caminha devagar no campo de trigo.');
INSERT INTO portugusebible VALUES (107, 19, 6, 5, 'O viajante conversa com cuidado à beira do mar.');
INSERT INTO portugusebible VALUES (108, 19, 6, 6, 'O carpinteiro busca água sob as estrelas no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (109, 19, 6, 7, 'O jovem constrói uma casa sob as estrelas no vale verde e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (110, 19, 6, 8, 'A vizinha planta uma árvore de manhã cedo junto ao rio.');
INSERT INTO portugusebible VALUES (111, 19, 6, 9, 'O mestre acende uma lâmpada com paciência no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (112, 19, 6, 10, 'A criança partilha o pão sem pressa à beira do mar.');

-- Book 19, chapter 7
INSERT INTO portugusebible VALUES (113, 19, 7, 1, 'A menina partilha o pão com paciência à beira do mar.');
INSERT INTO portugusebible VALUES (114, 19, 7, 2, 'O viajante busca água ao fim da tarde no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (115, 19, 7, 3, 'A menina aprende com esperança perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (116, 19, 7, 4, 'A vizinha guarda as ovelhas com alegria na praça da aldeia e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (117, 19, 7, 5, 'O viajante constrói uma casa com cuidado no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (118, 19, 7, 6, 'O pastor constrói uma casa com alegria à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (119, 19, 7, 7, 'Uma mulher sábia descansa com paciência junto ao rio e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (120, 19, 7, 8, 'O mestre acende uma lâmpada com paciência no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (121, 19, 7, 9, 'O viajante espera durante a chuva no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (122, 19, 7, 10, 'Um velho pescador canta sem pressa no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (123, 19, 7, 11, 'O jovem trabalha durante a chuva junto ao rio.');
INSERT INTO portugusebible VALUES (124, 19, 7, 12, 'A criança acende uma lâmpada de manhã cedo diante da casa e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (125, 19, 7, 13, 'Um lavrador guarda as ovelhas com os amigos na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (126, 19, 7, 14, 'O irmão mais velho caminha com cuidado no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (127, 19, 7, 15, 'O pastor espera sob as estrelas no alto do monte.');
INSERT INTO portugusebible VALUES (128, 19, 7, 16, 'Uma mulher sábia trabalha durante a chuva no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (129, 19, 7, 17, 'A menina guarda as ovelhas sob as estrelas junto ao rio.');

-- Book 19, chapter 8
INSERT INTO portugusebible VALUES (130, 19, 8, 1, 'Uma mulher sábia busca água sob as estrelas no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (131, 19, 8, 2, 'A criança canta sob as estrelas perto do poço.');
INSERT INTO portugusebible VALUES (132, 19, 8, 3, 'A criança guarda as ovelhas com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (133, 19, 8, 4, 'Uma mulher sábia caminha durante a chuva à beira do mar.');
INSERT INTO portugusebible VALUES (134, 19, 8, 5, 'Um lavrador descansa sob as estrelas junto ao rio.');
INSERT INTO portugusebible VALUES (135, 19, 8, 6, 'A família caminha ao fim da tarde no vale verde.');
INSERT INTO portugusebible VALUES (136, 19, 8, 7, 'O semeador guarda as ovelhas em silêncio no jardim e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (137, 19, 8, 8, 'O jovem descansa devagar no caminho de pedra e todos encontram paz.');
INSERT INTO portugusebible VALUES (138, 19, 8, 9, 'Um velho pescador espera devagar perto do poço e o vento sopra suave.');

-- Book 19, chapter 9
INSERT INTO portugusebible VALUES (139, 19, 9, 1, 'Um lavrador conversa devagar na praça da aldeia.');
INSERT INTO portugusebible VALUES (140, 19, 9, 2, 'O pastor escreve sob as estrelas debaixo da figueira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (141, 19, 9, 3, 'A família trabalha com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (142, 19, 9, 4, 'O pastor conversa sob as estrelas na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (143, 19, 9, 5, 'O irmão mais velho trabalha com paciência no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (144, 19, 9, 6, 'A vizinha busca água com esperança no caminho de pedra.');
INSERT INTO portugusebible VALUES (145, 19, 9, 7, 'O carpinteiro partilha o pão com alegria debaixo da figueira.');
INSERT INTO portugusebible VALUES (146, 19, 9, 8, 'A família espera em silêncio na praça da aldeia.');
INSERT INTO portugusebible VALUES (147, 19, 9, 9, 'A menina descansa com esperança junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (148, 19, 9, 10, 'Uma mulher sábia acende uma lâmpada com paciência no caminho de pedra.');
INSERT INTO portugusebible VALUES (149, 19, 9, 11, 'O irmão mais velho aprende em silêncio à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (150, 19, 9, 12, 'Um velho pescador planta uma árvore com os amigos no vale verde e o dia termina bem.');
INSERT INTO portugusebible VALUES (151, 19, 9, 13, 'O mestre caminha devagar debaixo da figueira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (152, 19, 9, 14, 'O semeador descansa ao fim da tarde à sombra da oliveira.');
INSERT INTO portugusebible VALUES (153, 19, 9, 15, 'Um velho pescador partilha o pão sem pressa no vale verde.');
INSERT INTO portugusebible VALUES (154, 19, 9, 16, 'Um lavrador aprende devagar na praça da aldeia.');
INSERT INTO portugusebible VALUES (155, 19, 9, 17, 'O mestre olha durante a chuva diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (156, 19, 9, 18, 'O irmão mais velho espera com alegria no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (157, 19, 9, 19, 'O pastor guarda as ovelhas com esperança no campo de trigo e o vento sopra suave.');
INSERT INTO portugusebible VALUES (158, 19, 9, 20, 'Um lavrador canta de manhã cedo perto do poço.');

-- Book 19, chapter 10
INSERT INTO portugusebible VALUES (159, 19, 10, 1, 'O semeador sorri ao fim da tarde à beira do mar.');
INSERT INTO portugusebible VALUES (160, 19, 10, 2, 'O pastor escreve de manhã cedo no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (161, 19, 10, 3, 'O viajante espera com esperança à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (162, 19, 10, 4, 'Um lavrador partilha o pão ao fim da tarde na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (163, 19, 10, 5, 'Um lavrador descansa com paciência à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (164, 19, 10, 6, 'Um velho pescador canta com alegria perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (165, 19, 10, 7, 'O viajante trabalha sem pressa diante da casa.');
INSERT INTO portugusebible VALUES (166, 19, 10, 8, 'A vizinha olha em silêncio no vale verde.');
INSERT INTO portugusebible VALUES (167, 19, 10, 9, 'O irmão mais velho aprende durante a chuva à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (168, 19, 10, 10, 'A criança planta uma árvore durante a chuva à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (169, 19, 10, 11, 'A menina olha com paciência no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (170, 19, 10, 12, 'A mãe planta uma árvore sob as estrelas no vale verde.');
INSERT INTO portugusebible VALUES (171, 19, 10, 13, 'A família guarda as ovelhas com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (172, 19, 10, 14, 'A mãe sorri com os amigos perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (173, 19, 10, 15, 'A menina escreve durante a chuva no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (174, 19, 10, 16, 'O jovem guarda as ovelhas durante a chuva junto ao rio.');
INSERT INTO portugusebible VALUES (175, 19, 10, 17, 'Uma mulher sábia guarda as ovelhas com os amigos no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (176, 19, 10, 18, 'Um lavrador busca água com cuidado no alto do monte.');

-- Book 19, chapter 11
INSERT INTO portugusebible VALUES (177, 19, 11, 1, 'O mestre caminha sem pressa no alto do monte e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (178, 19, 11, 2, 'O viajante escreve com cuidado no caminho de pedra e o vento sopra suave.');
INSERT INTO portugusebible VALUES (179, 19, 11, 3, 'O semeador aprende com os amigos no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (180, 19, 11, 4, 'O pastor olha sem pressa no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (181, 19, 11, 5, 'A menina conversa em silêncio à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (182, 19, 11, 6, 'O semeador olha ao fim da tarde junto ao rio.');
INSERT INTO portugusebible VALUES (183, 19, 11, 7, 'Um lavrador partilha o pão durante a chuva no jardim.');

-- Book 19, chapter 12
INSERT INTO portugusebible VALUES (184, 19, 12, 1, 'O carpinteiro escreve com alegria perto do poço.');
INSERT INTO portugusebible VALUES (185, 19, 12, 2, 'Um velho pescador descansa com cuidado no alto do monte.');
INSERT INTO portugusebible VALUES (186, 19, 12, 3, 'O carpinteiro espera em silêncio à sombra da oliveira.');
INSERT INTO portugusebible VALUES (187, 19, 12, 4, 'Uma mulher sábia guarda as ovelhas com esperança na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (188, 19, 12, 5, 'A menina olha com alegria no campo de trigo.');
INSERT INTO portugusebible VALUES (189, 19, 12, 6, 'O semeador planta uma árvore com cuidado no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (190, 19, 12, 7, 'O irmão mais velho olha com esperança no campo de trigo.');
INSERT INTO portugusebible VALUES (191, 19, 12, 8, 'A criança aprende com paciência no campo de trigo.');

-- Book 19, chapter 13
INSERT INTO portugusebible VALUES (192, 19, 13, 1, 'O jovem sorri sem pressa no caminho de pedra e o vento sopra suave.');
INSERT INTO portugusebible VALUES (193, 19, 13, 2, 'A menina canta ao fim da tarde à beira do mar.');
INSERT INTO portugusebible VALUES (194, 19, 13, 3, 'Um lavrador sorri durante a chuva no alto do monte e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (195, 19, 13, 4, 'O carpinteiro conversa sem pressa à sombra da oliveira.');
INSERT INTO portugusebible VALUES (196, 19, 13, 5, 'O pastor constrói uma casa durante a chuva no vale verde.');
INSERT INTO portugusebible VALUES (197, 19, 13, 6, 'O guarda escreve em silêncio à beira do mar.');

-- Book 19, chapter 14
INSERT INTO portugusebible VALUES (198, 19, 14, 1, 'O carpinteiro descansa ao fim da tarde perto do poço.');
INSERT INTO portugusebible VALUES (199, 19, 14, 2, 'A menina escreve devagar no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (200, 19, 14, 3, 'A família espera com os amigos perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (201, 19, 14, 4, 'O guarda olha com paciência à beira do mar e todos encontram paz.');
INSERT INTO portugusebible VALUES (202, 19, 14, 5, 'A menina conversa com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (203, 19, 14, 6, 'A criança acende uma lâmpada devagar no jardim e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (204, 19, 14, 7, 'O guarda conversa com cuidado na praça da aldeia.');

-- Book 19, chapter 15
INSERT INTO portugusebible VALUES (205, 19, 15, 1, 'A mãe canta em silêncio no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (206, 19, 15, 2, 'Um lavrador partilha o pão em silêncio no caminho de pedra e todos encontram paz.');
INSERT INTO portugusebible VALUES (207, 19, 15, 3, 'O viajante aprende ao fim da tarde no caminho de pedra e todos encontram paz.');
INSERT INTO portugusebible VALUES (208, 19, 15, 4, 'A vizinha constrói uma casa de manhã cedo debaixo da figueira.');
INSERT INTO portugusebible VALUES (209, 19, 15, 5, 'A criança canta devagar debaixo da figueira e a luz entra pela janela.');

-- Book 19, chapter 16
INSERT INTO portugusebible VALUES (210, 19, 16, 1, 'A menina acende uma lâmpada em silêncio no caminho de pedra.');
INSERT INTO portugusebible VALUES (211, 19, 16, 2, 'O pastor conversa sem pressa na praça da aldeia.');
INSERT INTO portugusebible VALUES (212, 19, 16, 3, 'O irmão mais velho sorri ao fim da tarde debaixo da figueira.');
INSERT INTO portugusebible VALUES (213, 19, 16, 4, 'O carpinteiro acende uma lâmpada ao fim da tarde perto do poço.');
INSERT INTO portugusebible VALUES (214, 19, 16, 5, 'A mãe espera com paciência diante da casa e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (215, 19, 16, 6, 'Um velho pescador partilha o pão com paciência no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (216, 19, 16, 7, 'O viajante busca água com os amigos debaixo da figueira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (217, 19, 16, 8, 'A criança olha sob as estrelas debaixo da figueira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (218, 19, 16, 9, 'O mestre busca água de manhã cedo perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (219, 19, 16, 10, 'O semeador guarda as ovelhas em silêncio debaixo da figueira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (220, 19, 16, 11, 'O pastor caminha de manhã cedo debaixo da figueira.');

-- Book 19, chapter 17
INSERT INTO portugusebible VALUES (221, 19, 17, 1, 'O semeador busca água devagar no jardim.');
INSERT INTO portugusebible VALUES (222, 19, 17, 2, 'O mestre aprende sob as estrelas debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (223, 19, 17, 3, 'O mestre escreve com paciência no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (224, 19, 17, 4, 'O mestre espera sob as estrelas à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (225, 19, 17, 5, 'O mestre sorri devagar no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (226, 19, 17, 6, 'A família acende uma lâmpada com alegria à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (227, 19, 17, 7, 'O pastor olha com paciência junto ao rio e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (228, 19, 17, 8, 'Uma mulher sábia canta com cuidado debaixo da figueira e o dia termina bem.');
INSERT INTO portugusebible VALUES (229, 19, 17, 9, 'A família aprende ao fim da tarde no alto do monte.');
INSERT INTO portugusebible VALUES (230, 19, 17, 10, 'O guarda escreve em silêncio no jardim e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (231, 19, 17, 11, 'Um lavrador guarda as ovelhas com esperança à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (232, 19, 17, 12, 'A criança constrói uma casa ao fim da tarde no jardim.');
INSERT INTO portugusebible VALUES (233, 19, 17, 13, 'O pastor sorri sem pressa à sombra da oliveira.');
INSERT INTO portugusebible VALUES (234, 19, 17, 14, 'O pastor acende uma lâmpada com os amigos junto ao rio.');
INSERT INTO portugusebible VALUES (235, 19, 17, 15, 'Uma mulher sábia caminha com os amigos no alto do monte.');

-- Book 19, chapter 18
INSERT INTO portugusebible VALUES (236, 19, 18, 1, 'A vizinha conversa com esperança debaixo da figueira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (237, 19, 18, 2, 'O irmão mais velho espera com cuidado à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (238, 19, 18, 3, 'O semeador sorri de manhã cedo à beira do mar e todos encontram paz.');
INSERT INTO portugusebible VALUES (239, 19, 18, 4, 'A mãe sorri devagar junto ao rio.');
INSERT INTO portugusebible VALUES (240, 19, 18, 5, 'A mãe espera com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (241, 19, 18, 6, 'O jovem constrói uma casa em silêncio no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (242, 19, 18, 7, 'A menina descansa com os amigos no campo de trigo e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (243, 19, 18, 8, 'O mestre constrói uma casa com cuidado no caminho de pedra.');
INSERT INTO portugusebible VALUES (244, 19, 18, 9, 'O carpinteiro olha com esperança no alto do monte.');
INSERT INTO portugusebible VALUES (245, 19, 18, 10, 'Uma mulher sábia escreve com esperança junto ao rio e o vento sopra suave.');
INSERT INTO portugusebible VALUES (246, 19, 18, 11, 'O semeador constrói uma casa de manhã cedo no jardim.');
INSERT INTO portugusebible VALUES (247, 19, 18, 12, 'A vizinha sorri ao fim da tarde junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (248, 19, 18, 13, 'O mestre constrói uma casa com paciência no alto do monte e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (249, 19, 18, 14, 'Um lavrador busca água com alegria no alto do monte.');
INSERT INTO portugusebible VALUES (250, 19, 18, 15, 'O irmão mais velho olha durante a chuva no vale verde e o dia termina bem.');
INSERT INTO portugusebible VALUES (251, 19, 18, 16, 'O jovem guarda as ovelhas em silêncio junto ao rio.');
INSERT INTO portugusebible VALUES (252, 19, 18, 17, 'O irmão mais velho aprende com alegria no jardim.');
INSERT INTO portugusebible VALUES (253, 19, 18, 18, 'A vizinha acende uma lâmpada com alegria à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (254, 19, 18, 19, 'O semeador aprende durante a chuva no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (255, 19, 18, 20, 'O pastor descansa com paciência no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (256, 19, 18, 21, 'O carpinteiro sorri sob as estrelas na praça da aldeia e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (257, 19, 18, 22, 'O mestre escreve com paciência no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (258, 19, 18, 23, 'A menina descansa com cuidado no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (259, 19, 18, 24, 'O irmão mais velho aprende ao fim da tarde no caminho de pedra.');
INSERT INTO portugusebible VALUES (260, 19, 18, 25, 'O irmão mais velho partilha o pão com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (261, 19, 18, 26, 'O mestre acende uma lâmpada com paciência debaixo da figueira.');
INSERT INTO portugusebible VALUES (262, 19, 18, 27, 'A família busca água de manhã cedo perto do poço e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (263, 19, 18, 28, 'A família busca água em silêncio diante da casa.');
INSERT INTO portugusebible VALUES (264, 19, 18, 29, 'Um lavrador escreve sob as estrelas debaixo da figueira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (265, 19, 18, 30, 'O irmão mais velho partilha o pão com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (266, 19, 18, 31, 'O carpinteiro aprende com alegria no caminho de pedra e todos encontram paz.');
INSERT INTO portugusebible VALUES (267, 19, 18, 32, 'A menina sorri com esperança perto do poço e o vento sopra suave.');
INSERT INTO portugusebible VALUES (268, 19, 18, 33, 'A mãe trabalha devagar à sombra da oliveira.');
INSERT INTO portugusebible VALUES (269, 19, 18, 34, 'O semeador conversa de manhã cedo à sombra da oliveira.');
INSERT INTO portugusebible VALUES (270, 19, 18, 35, 'A mãe acende uma lâmpada com os amigos no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (271, 19, 18, 36, 'Um lavrador planta uma árvore com esperança no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (272, 19, 18, 37, 'A vizinha planta uma árvore em silêncio junto ao rio e o vento sopra suave.');
INSERT INTO portugusebible VALUES (273, 19, 18, 38, 'Um velho pescador acende uma lâmpada de manhã cedo no campo de trigo e o vento sopra suave.');
INSERT INTO portugusebible VALUES (274, 19, 18, 39, 'O irmão mais velho espera com os amigos no jardim.');
INSERT INTO portugusebible VALUES (275, 19, 18, 40, 'Uma mulher sábia partilha o pão de manhã cedo na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (276, 19, 18, 41, 'O viajante canta sem pressa perto do poço e o vento sopra suave.');
INSERT INTO portugusebible VALUES (277, 19, 18, 42, 'O jovem guarda as ovelhas devagar perto do poço.');
INSERT INTO portugusebible VALUES (278, 19, 18, 43, 'A vizinha busca água sem pressa à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (279, 19, 18, 44, 'A vizinha olha com alegria perto do poço e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (280, 19, 18, 45, 'A menina escreve com esperança no caminho de pedra.');
INSERT INTO portugusebible VALUES (281, 19, 18, 46, 'A mãe constrói uma casa com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (282, 19, 18, 47, 'O viajante descansa devagar no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (283, 19, 18, 48, 'O irmão mais velho trabalha com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (284, 19, 18, 49, 'A família escreve durante a chuva diante da casa.');
INSERT INTO portugusebible VALUES (285, 19, 18, 50, 'O jovem guarda as ovelhas sem pressa no vale verde.');

-- Book 19, chapter 19
INSERT INTO portugusebible VALUES (286, 19, 19, 1, 'O pastor espera em silêncio no vale verde.');
INSERT INTO portugusebible VALUES (287, 19, 19, 2, 'A criança olha com os amigos no campo de trigo e o vento sopra suave.');
INSERT INTO portugusebible VALUES (288, 19, 19, 3, 'O jovem canta ao fim da tarde junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (289, 19, 19, 4, 'O jovem espera de manhã cedo no vale verde.');
INSERT INTO portugusebible VALUES (290, 19, 19, 5, 'O semeador guarda as ovelhas com cuidado no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (291, 19, 19, 6, 'Um velho pescador partilha o pão com esperança à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (292, 19, 19, 7, 'A vizinha aprende ao fim da tarde no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (293, 19, 19, 8, 'Uma mulher sábia sorri devagar na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (294, 19, 19, 9, 'A criança acende uma lâmpada em silêncio à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (295, 19, 19, 10, 'A criança conversa em silêncio perto do poço.');
INSERT INTO portugusebible VALUES (296, 19, 19, 11, 'O carpinteiro busca água ao fim da tarde no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (297, 19, 19, 12, 'A família partilha o pão de manhã cedo no vale verde.');
INSERT INTO portugusebible VALUES (298, 19, 19, 13, 'O irmão mais velho olha com alegria à beira do mar.');
INSERT INTO portugusebible VALUES (299, 19, 19, 14, 'O mestre caminha com paciência perto do poço e todos encontram paz.');

-- Book 19, chapter 20
INSERT INTO portugusebible VALUES (300, 19, 20, 1, 'O semeador olha sob as estrelas perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (301, 19, 20, 2, 'O viajante guarda as ovelhas com cuidado no jardim e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (302, 19, 20, 3, 'O pastor busca água de manhã cedo perto do poço.');
INSERT INTO portugusebible VALUES (303, 19, 20, 4, 'Um lavrador guarda as ovelhas com cuidado à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (304, 19, 20, 5, 'O jovem aprende em silêncio debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (305, 19, 20, 6, 'Um velho pescador caminha com paciência à beira do mar.');
INSERT INTO portugusebible VALUES (306, 19, 20, 7, 'O viajante guarda as ovelhas sob as estrelas no campo de trigo.');
INSERT INTO portugusebible VALUES (307, 19, 20, 8, 'O irmão mais velho partilha o pão com cuidado junto ao rio e o vento sopra suave.');
INSERT INTO portugusebible VALUES (308, 19, 20, 9, 'O pastor canta com os amigos junto ao rio e a luz entra pela janela.');

-- Book 19, chapter 21
INSERT INTO portugusebible VALUES (309, 19, 21, 1, 'O jovem constrói uma casa durante a chuva perto do poço.');
INSERT INTO portugusebible VALUES (310, 19, 21, 2, 'O viajante sorri em silêncio no jardim.');
INSERT INTO portugusebible VALUES (311, 19, 21, 3, 'Um velho pescador caminha com alegria no caminho de pedra.');
INSERT INTO portugusebible VALUES (312, 19, 21, 4, 'A menina descansa devagar junto ao rio e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (313, 19, 21, 5, 'A família planta uma árvore devagar debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (314, 19, 21, 6, 'Uma mulher sábia conversa com alegria perto do poço e o vento sopra suave.');
INSERT INTO portugusebible VALUES (315, 19, 21, 7, 'O irmão mais velho escreve com esperança na praça da aldeia.');
INSERT INTO portugusebible VALUES (316, 19, 21, 8, 'Um lavrador caminha ao fim da tarde no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (317, 19, 21, 9, 'O guarda guarda as ovelhas de manhã cedo perto do poço e o dia termina bem.');
INSERT INTO portugusebible VALUES (318, 19, 21, 10, 'O mestre partilha o pão com os amigos perto do poço e o dia termina bem.');
INSERT INTO portugusebible VALUES (319, 19, 21, 11, 'O jovem caminha com paciência à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (320, 19, 21, 12, 'O jovem planta uma árvore sem pressa à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (321, 19, 21, 13, 'Uma mulher sábia caminha com esperança junto ao rio e a luz entra pela janela.');

-- Book 19, chapter 22
INSERT INTO portugusebible VALUES (322, 19, 22, 1, 'A menina caminha com alegria debaixo da figueira.');
INSERT INTO portugusebible VALUES (323, 19, 22, 2, 'O guarda acende uma lâmpada devagar no jardim.');
INSERT INTO portugusebible VALUES (324, 19, 22, 3, 'Um velho pescador escreve com esperança junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (325, 19, 22, 4, 'A criança canta com cuidado no alto do monte.');
INSERT INTO portugusebible VALUES (326, 19, 22, 5, 'O carpinteiro canta com alegria no vale verde.');
INSERT INTO portugusebible VALUES (327, 19, 22, 6, 'A mãe caminha durante a chuva na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (328, 19, 22, 7, 'O irmão mais velho descansa com os amigos diante da casa e o dia termina bem.');
INSERT INTO portugusebible VALUES (329, 19, 22, 8, 'O mestre escreve em silêncio na praça da aldeia.');
INSERT INTO portugusebible VALUES (330, 19, 22, 9, 'Um velho pescador descansa em silêncio debaixo da figueira.');
INSERT INTO portugusebible VALUES (331, 19, 22, 10, 'O mestre acende uma lâmpada de manhã cedo no jardim.');
INSERT INTO portugusebible VALUES (332, 19, 22, 11, 'O guarda acende uma lâmpada em silêncio diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (333, 19, 22, 12, 'A criança guarda as ovelhas com paciência no jardim.');
INSERT INTO portugusebible VALUES (334, 19, 22, 13, 'O viajante espera com paciência no caminho de pedra.');
INSERT INTO portugusebible VALUES (335, 19, 22, 14, 'A criança espera sem pressa perto do poço.');
INSERT INTO portugusebible VALUES (336, 19, 22, 15, 'O guarda aprende com esperança à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (337, 19, 22, 16, 'O carpinteiro aprende com paciência na praça da aldeia e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (338, 19, 22, 17, 'A menina acende uma lâmpada de manhã cedo à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (339, 19, 22, 18, 'O carpinteiro espera ao fim da tarde no campo de trigo e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (340, 19, 22, 19, 'O semeador constrói uma casa com esperança no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (341, 19, 22, 20, 'Um lavrador caminha durante a chuva no jardim e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (342, 19, 22, 21, 'O mestre busca água com esperança na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (343, 19, 22, 22, 'A mãe acende uma lâmpada durante a chuva no jardim e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (344, 19, 22, 23, 'A mãe planta uma árvore com esperança no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (345, 19, 22, 24, 'O pastor guarda as ovelhas em silêncio no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (346, 19, 22, 25, 'O pastor espera ao fim da tarde à sombra da oliveira.');
INSERT INTO portugusebible VALUES (347, 19, 22, 26, 'O mestre canta com paciência no jardim.');
INSERT INTO portugusebible VALUES (348, 19, 22, 27, 'O pastor caminha sob as estrelas no vale verde.');
INSERT INTO portugusebible VALUES (349, 19, 22, 28, 'Uma mulher sábia espera devagar na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (350, 19, 22, 29, 'O guarda caminha com paciência no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (351, 19, 22, 30, 'Um velho pescador caminha com alegria à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (352, 19, 22, 31, 'O jovem escreve com esperança no alto do monte e a luz entra pela janela.');

-- Book 19, chapter 23
INSERT INTO portugusebible VALUES (353, 19, 23, 1, 'A família caminha com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (354, 19, 23, 2, 'A família busca água com cuidado no caminho de pedra.');
INSERT INTO portugusebible VALUES (355, 19, 23, 3, 'Uma mulher sábia conversa de manhã cedo na praça da aldeia.');
INSERT INTO portugusebible VALUES (356, 19, 23, 4, 'O irmão mais velho escreve com os amigos à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (357, 19, 23, 5, 'A menina acende uma lâmpada com esperança no vale verde.');
INSERT INTO portugusebible VALUES (358, 19, 23, 6, 'A família espera com os amigos na praça da aldeia e a mesa fica cheia.');

-- Book 40, chapter 1
INSERT INTO portugusebible VALUES (359, 40, 1, 1, 'O guarda conversa com cuidado no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (360, 40, 1, 2, 'O mestre guarda as ovelhas com os amigos junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (361, 40, 1, 3, 'Um velho pescador canta com alegria na praça da aldeia.');
INSERT INTO portugusebible VALUES (362, 40, 1, 4, 'A menina partilha o pão devagar diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (363, 40, 1, 5, 'Uma mulher sábia sorri em silêncio à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (364, 40, 1, 6, 'O jovem caminha com paciência no jardim e todos encontram paz.');
INSERT INTO portugusebible VALUES (365, 40, 1, 7, 'Um lavrador sorri com alegria no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (366, 40, 1, 8, 'O irmão mais velho descansa de manhã cedo junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (367, 40, 1, 9, 'O guarda aprende com cuidado diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (368, 40, 1, 10, 'O semeador olha com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (369, 40, 1, 11, 'Um velho pescador escreve de manhã cedo debaixo da figueira.');
INSERT INTO portugusebible VALUES (370, 40, 1, 12, 'A menina caminha durante a chuva diante da casa.');
INSERT INTO portugusebible VALUES (371, 40, 1, 13, 'O jovem aprende com alegria à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (372, 40, 1, 14, 'O irmão mais velho olha ao fim da tarde no caminho de pedra.');
INSERT INTO portugusebible VALUES (373, 40, 1, 15, 'Uma mulher sábia planta uma árvore ao fim da tarde no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (374, 40, 1, 16, 'O semeador busca água devagar no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (375, 40, 1, 17, 'A vizinha acende uma lâmpada sem pressa diante da casa e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (376, 40, 1, 18, 'O carpinteiro olha durante a chuva à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (377, 40, 1, 19, 'O irmão mais velho trabalha devagar no jardim e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (378, 40, 1, 20, 'A mãe aprende em silêncio no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (379, 40, 1, 21, 'O carpinteiro aprende com esperança à beira do mar.');
INSERT INTO portugusebible VALUES (380, 40, 1, 22, 'O carpinteiro olha ao fim da tarde diante da casa.');
INSERT INTO portugusebible VALUES (381, 40, 1, 23, 'A família guarda as ovelhas sem pressa perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (382, 40, 1, 24, 'A menina escreve devagar no alto do monte.');
INSERT INTO portugusebible VALUES (383, 40, 1, 25, 'O pastor conversa com alegria à beira do mar e a mesa fica cheia.');

-- Book 40, chapter 2
INSERT INTO portugusebible VALUES (384, 40, 2, 1, 'A menina busca água em silêncio no alto do monte.');
INSERT INTO portugusebible VALUES (385, 40, 2, 2, 'A vizinha sorri com os amigos à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (386, 40, 2, 3, 'A mãe busca água sob as estrelas junto ao rio.');
INSERT INTO portugusebible VALUES (387, 40, 2, 4, 'O viajante busca água com os amigos no vale verde e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (388, 40, 2, 5, 'O pastor escreve com cuidado perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (389, 40, 2, 6, 'O jovem sorri sem pressa na praça da aldeia e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (390, 40, 2, 7, 'O irmão mais velho partilha o pão durante a chuva à sombra da oliveira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (391, 40, 2, 8, 'O guarda descansa com esperança à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (392, 40, 2, 9, 'A criança escreve sem pressa perto do poço e o dia termina bem.');
INSERT INTO portugusebible VALUES (393, 40, 2, 10, 'O pastor aprende sob as estrelas no vale verde e todos encontram paz.');
INSERT INTO portugusebible VALUES (394, 40, 2, 11, 'A menina acende uma lâmpada ao fim da tarde à sombra da oliveira.');
INSERT INTO portugusebible VALUES (395, 40, 2, 12, 'Um velho pescador planta uma árvore durante a chuva no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (396, 40, 2, 13, 'Um velho pescador constrói uma casa com esperança perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (397, 40, 2, 14, 'A criança escreve em silêncio perto do poço.');
INSERT INTO portugusebible VALUES (398, 40, 2, 15, 'Uma mulher sábia acende uma lâmpada de manhã cedo diante da casa.');
INSERT INTO portugusebible VALUES (399, 40, 2, 16, 'A menina espera em silêncio perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (400, 40, 2, 17, 'A mãe acende uma lâmpada em silêncio no campo de trigo.');
INSERT INTO portugusebible VALUES (401, 40, 2, 18, 'O jovem olha de manhã cedo debaixo da figueira.');
INSERT INTO portugusebible VALUES (402, 40, 2, 19, 'O semeador olha com cuidado perto do poço e o dia termina bem.');
INSERT INTO portugusebible VALUES (403, 40, 2, 20, 'A vizinha acende uma lâmpada em silêncio debaixo da figueira.');
INSERT INTO portugusebible VALUES (404, 40, 2, 21, 'A família constrói uma casa de manhã cedo perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (405, 40, 2, 22, 'A família espera com paciência no vale verde.');
INSERT INTO portugusebible VALUES (406, 40, 2, 23, 'O pastor sorri com alegria no jardim e o vento sopra suave.');

-- Book 40, chapter 3
INSERT INTO portugusebible VALUES (407, 40, 3, 1, 'O jovem busca água com esperança na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (408, 40, 3, 2, 'A vizinha caminha ao fim da tarde diante da casa e o dia termina bem.');
INSERT INTO portugusebible VALUES (409, 40, 3, 3, 'O jovem planta uma árvore de manhã cedo à beira do mar.');
INSERT INTO portugusebible VALUES (410, 40, 3, 4, 'Um lavrador acende uma lâmpada com os amigos perto do poço e o vento sopra suave.');
INSERT INTO portugusebible VALUES (411, 40, 3, 5, 'Uma mulher sábia constrói uma casa com os amigos na praça da aldeia.');
INSERT INTO portugusebible VALUES (412, 40, 3, 6, 'O carpinteiro guarda as ovelhas devagar à beira do mar.');
INSERT INTO portugusebible VALUES (413, 40, 3, 7, 'O viajante acende uma lâmpada com cuidado junto ao rio e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (414, 40, 3, 8, 'Uma mulher sábia constrói uma casa com alegria no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (415, 40, 3, 9, 'A vizinha acende uma lâmpada com cuidado no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (416, 40, 3, 10, 'O viajante olha durante a chuva junto ao rio e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (417, 40, 3, 11, 'A mãe espera sem pressa diante da casa.');
INSERT INTO portugusebible VALUES (418, 40, 3, 12, 'Um lavrador constrói uma casa ao fim da tarde junto ao rio e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (419, 40, 3, 13, 'O carpinteiro espera sem pressa à beira do mar.');
INSERT INTO portugusebible VALUES (420, 40, 3, 14, 'O viajante constrói uma casa em silêncio no alto do monte.');
INSERT INTO portugusebible VALUES (421, 40, 3, 15, 'A criança busca água com esperança debaixo da figueira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (422, 40, 3, 16, 'A vizinha olha com cuidado na praça da aldeia.');
INSERT INTO portugusebible VALUES (423, 40, 3, 17, 'O semeador canta com cuidado no campo de trigo.');

-- Book 40, chapter 4
INSERT INTO portugusebible VALUES (424, 40, 4, 1, 'O pastor constrói uma casa com os amigos debaixo da figueira.');
INSERT INTO portugusebible VALUES (425, 40, 4, 2, 'A mãe guarda as ovelhas com cuidado diante da casa.');
INSERT INTO portugusebible VALUES (426, 40, 4, 3, 'O semeador aprende sem pressa no vale verde e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (427, 40, 4, 4, 'Um velho pescador guarda as ovelhas sem pressa à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (428, 40, 4, 5, 'O guarda caminha ao fim da tarde debaixo da figueira.');
INSERT INTO portugusebible VALUES (429, 40, 4, 6, 'Um lavrador caminha sob as estrelas junto ao rio e o dia termina bem.');
INSERT INTO portugusebible VALUES (430, 40, 4, 7, 'A vizinha busca água com esperança no campo de trigo.');
INSERT INTO portugusebible VALUES (431, 40, 4, 8, 'O viajante constrói uma casa devagar à sombra da oliveira e todos encontram paz.');
INSERT INTO portugusebible VALUES (432, 40, 4, 9, 'O irmão mais velho partilha o pão com esperança no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (433, 40, 4, 10, 'O pastor conversa de manhã cedo no caminho de pedra.');
INSERT INTO portugusebible VALUES (434, 40, 4, 11, 'O semeador caminha com cuidado à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (435, 40, 4, 12, 'A mãe sorri devagar no campo de trigo.');
INSERT INTO portugusebible VALUES (436, 40, 4, 13, 'Um lavrador canta sob as estrelas no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (437, 40, 4, 14, 'O semeador constrói uma casa ao fim da tarde à beira do mar e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (438, 40, 4, 15, 'O carpinteiro trabalha com esperança no vale verde.');
INSERT INTO portugusebible VALUES (439, 40, 4, 16, 'O jovem escreve durante a chuva à sombra da oliveira.');
INSERT INTO portugusebible VALUES (440, 40, 4, 17, 'A vizinha canta durante a chuva à beira do mar.');
INSERT INTO portugusebible VALUES (441, 40, 4, 18, 'A menina busca água sem pressa no vale verde.');
INSERT INTO portugusebible VALUES (442, 40, 4, 19, 'A menina busca água com cuidado à sombra da oliveira.');
INSERT INTO portugusebible VALUES (443, 40, 4, 20, 'Uma mulher sábia canta ao fim da tarde perto do poço e o vento sopra suave.');
INSERT INTO portugusebible VALUES (444, 40, 4, 21, 'O viajante planta uma árvore sob as estrelas no campo de trigo.');
INSERT INTO portugusebible VALUES (445, 40, 4, 22, 'A mãe caminha durante a chuva no jardim.');
INSERT INTO portugusebible VALUES (446, 40, 4, 23, 'Um lavrador escreve ao fim da tarde no alto do monte.');
INSERT INTO portugusebible VALUES (447, 40, 4, 24, 'O irmão mais velho partilha o pão com os amigos perto do poço e o dia termina bem.');
INSERT INTO portugusebible VALUES (448, 40, 4, 25, 'O pastor sorri ao fim da tarde na praça da aldeia e a mesa fica cheia.');

-- Book 40, chapter 5
INSERT INTO portugusebible VALUES (449, 40, 5, 1, 'A mãe olha durante a chuva junto ao rio.');
INSERT INTO portugusebible VALUES (450, 40, 5, 2, 'O viajante espera com esperança debaixo da figueira.');
INSERT INTO portugusebible VALUES (451, 40, 5, 3, 'A menina partilha o pão sob as estrelas na praça da aldeia.');
INSERT INTO portugusebible VALUES (452, 40, 5, 4, 'Um velho pescador descansa com cuidado no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (453, 40, 5, 5, 'A menina trabalha com os amigos no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (454, 40, 5, 6, 'O pastor constrói uma casa ao fim da tarde debaixo da figueira.');
INSERT INTO portugusebible VALUES (455, 40, 5, 7, 'Uma mulher sábia constrói uma casa com os amigos na praça da aldeia e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (456, 40, 5, 8, 'O carpinteiro escreve com os amigos no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (457, 40, 5, 9, 'A família busca água em silêncio à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (458, 40, 5, 10, 'O irmão mais velho canta sob as estrelas no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (459, 40, 5, 11, 'O pastor conversa sob as estrelas diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (460, 40, 5, 12, 'A família acende uma lâmpada devagar diante da casa.');
INSERT INTO portugusebible VALUES (461, 40, 5, 13, 'A mãe sorri com paciência no alto do monte.');
INSERT INTO portugusebible VALUES (462, 40, 5, 14, 'O guarda olha sob as estrelas no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (463, 40, 5, 15, 'Um lavrador planta uma árvore ao fim da tarde à beira do mar.');
INSERT INTO portugusebible VALUES (464, 40, 5, 16, 'A vizinha partilha o pão em silêncio à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (465, 40, 5, 17, 'O semeador partilha o pão com os amigos no jardim e todos encontram paz.');
INSERT INTO portugusebible VALUES (466, 40, 5, 18, 'O semeador planta uma árvore ao fim da tarde na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (467, 40, 5, 19, 'O pastor trabalha com cuidado no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (468, 40, 5, 20, 'Uma mulher sábia escreve com alegria perto do poço.');
INSERT INTO portugusebible VALUES (469, 40, 5, 21, 'A família busca água sob as estrelas diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (470, 40, 5, 22, 'A família guarda as ovelhas com paciência no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (471, 40, 5, 23, 'Uma mulher sábia descansa com paciência perto do poço.');
INSERT INTO portugusebible VALUES (472, 40, 5, 24, 'O pastor escreve com alegria no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (473, 40, 5, 25, 'Uma mulher sábia canta durante a chuva no caminho de pedra.');
INSERT INTO portugusebible VALUES (474, 40, 5, 26, 'Uma mulher sábia trabalha com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (475, 40, 5, 27, 'Um lavrador escreve durante a chuva perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (476, 40, 5, 28, 'O carpinteiro trabalha devagar diante da casa.');
INSERT INTO portugusebible VALUES (477, 40, 5, 29, 'O viajante conversa de manhã cedo no vale verde.');
INSERT INTO portugusebible VALUES (478, 40, 5, 30, 'A criança aprende com esperança na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (479, 40, 5, 31, 'Uma mulher sábia acende uma lâmpada com alegria diante da casa.');
INSERT INTO portugusebible VALUES (480, 40, 5, 32, 'O semeador caminha com paciência na praça da aldeia.');
INSERT INTO portugusebible VALUES (481, 40, 5, 33, 'O guarda sorri com esperança no alto do monte e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (482, 40, 5, 34, 'O guarda planta uma árvore com os amigos diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (483, 40, 5, 35, 'O carpinteiro partilha o pão com cuidado à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (484, 40, 5, 36, 'O mestre acende uma lâmpada com alegria perto do poço.');
INSERT INTO portugusebible VALUES (485, 40, 5, 37, 'O pastor escreve sem pressa perto do poço.');
INSERT INTO portugusebible VALUES (486, 40, 5, 38, 'O pastor planta uma árvore com os amigos no vale verde.');
INSERT INTO portugusebible VALUES (487, 40, 5, 39, 'O carpinteiro aprende com alegria no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (488, 40, 5, 40, 'O viajante escreve com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (489, 40, 5, 41, 'A vizinha partilha o pão com os amigos no campo de trigo e o vento sopra suave.');
INSERT INTO portugusebible VALUES (490, 40, 5, 42, 'A menina aprende com cuidado no campo de trigo e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (491, 40, 5, 43, 'O semeador partilha o pão sem pressa no alto do monte.');
INSERT INTO portugusebible VALUES (492, 40, 5, 44, 'Uma mulher sábia conversa com cuidado na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (493, 40, 5, 45, 'O pastor escreve em silêncio perto do poço.');
INSERT INTO portugusebible VALUES (494, 40, 5, 46, 'A menina planta uma árvore com alegria diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (495, 40, 5, 47, 'O carpinteiro canta durante a chuva na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (496, 40, 5, 48, 'O mestre partilha o pão com paciência no jardim.');

-- Book 43, chapter 1
INSERT INTO portugusebible VALUES (497, 43, 1, 1, 'O carpinteiro escreve sob as estrelas perto do poço.');
INSERT INTO portugusebible VALUES (498, 43, 1, 2, 'A vizinha busca água durante a chuva debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (499, 43, 1, 3, 'Um lavrador aprende durante a chuva no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (500, 43, 1, 4, 'O mestre olha com os amigos no caminho de pedra.');
INSERT INTO portugusebible VALUES (501, 43, 1, 5, 'Um lavrador escreve ao fim da tarde no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (502, 43, 1, 6, 'Uma mulher sábia planta uma árvore com esperança à sombra da oliveira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (503, 43, 1, 7, 'A mãe conversa com paciência no vale verde e o dia termina bem.');
INSERT INTO portugusebible VALUES (504, 43, 1, 8, 'Um velho pescador busca água com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (505, 43, 1, 9, 'A menina olha devagar à sombra da oliveira.');
INSERT INTO portugusebible VALUES (506, 43, 1, 10, 'O carpinteiro aprende ao fim da tarde na praça da aldeia.');
INSERT INTO portugusebible VALUES (507, 43, 1, 11, 'O irmão mais velho partilha o pão sob as estrelas debaixo da figueira e todos encontram paz.');
INSERT INTO portugusebible VALUES (508, 43, 1, 12, 'O irmão mais velho escreve de manhã cedo na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (509, 43, 1, 13, 'O pastor descansa ao fim da tarde perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (510, 43, 1, 14, 'O mestre olha devagar no vale verde e todos encontram paz.');
INSERT INTO portugusebible VALUES (511, 43, 1, 15, 'A menina escreve com os amigos à sombra da oliveira.');
INSERT INTO portugusebible VALUES (512, 43, 1, 16, 'Uma mulher sábia partilha o pão com os amigos na praça da aldeia.');
INSERT INTO portugusebible VALUES (513, 43, 1, 17, 'O carpinteiro espera com paciência no campo de trigo.');
INSERT INTO portugusebible VALUES (514, 43, 1, 18, 'A família escreve sem pressa junto ao rio e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (515, 43, 1, 19, 'O irmão mais velho descansa devagar no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (516, 43, 1, 20, 'A vizinha olha com esperança diante da casa.');
INSERT INTO portugusebible VALUES (517, 43, 1, 21, 'A família planta uma árvore em silêncio no vale verde.');
INSERT INTO portugusebible VALUES (518, 43, 1, 22, 'A vizinha espera com alegria no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (519, 43, 1, 23, 'O jovem aprende com os amigos no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (520, 43, 1, 24, 'A família olha com os amigos no caminho de pedra e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (521, 43, 1, 25, 'O irmão mais velho canta durante a chuva no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (522, 43, 1, 26, 'A família escreve com os amigos à beira do mar.');
INSERT INTO portugusebible VALUES (523, 43, 1, 27, 'A mãe acende uma lâmpada com esperança no caminho de pedra.');
INSERT INTO portugusebible VALUES (524, 43, 1, 28, 'O irmão mais velho constrói uma casa ao fim da tarde no alto do monte e todos encontram paz.');
INSERT INTO portugusebible VALUES (525, 43, 1, 29, 'A menina canta sob as estrelas no vale verde e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (526, 43, 1, 30, 'Uma mulher sábia acende uma lâmpada com cuidado no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (527, 43, 1, 31, 'Um lavrador planta uma árvore com os amigos no jardim.');
INSERT INTO portugusebible VALUES (528, 43, 1, 32, 'O mestre partilha o pão sem pressa no alto do monte.');
INSERT INTO portugusebible VALUES (529, 43, 1, 33, 'O semeador sorri com os amigos no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (530, 43, 1, 34, 'O guarda partilha o pão com alegria no jardim.');
INSERT INTO portugusebible VALUES (531, 43, 1, 35, 'O irmão mais velho aprende com paciência perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (532, 43, 1, 36, 'O mestre descansa sem pressa junto ao rio.');
INSERT INTO portugusebible VALUES (533, 43, 1, 37, 'O viajante partilha o pão com paciência diante da casa e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (534, 43, 1, 38, 'A família busca água sob as estrelas no vale verde e todos encontram paz.');
INSERT INTO portugusebible VALUES (535, 43, 1, 39, 'O guarda caminha em silêncio debaixo da figueira.');
INSERT INTO portugusebible VALUES (536, 43, 1, 40, 'A menina caminha sob as estrelas no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (537, 43, 1, 41, 'A mãe canta em silêncio perto do poço e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (538, 43, 1, 42, 'O irmão mais velho busca água de manhã cedo debaixo da figueira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (539, 43, 1, 43, 'O irmão mais velho olha sem pressa no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (540, 43, 1, 44, 'O semeador descansa com alegria perto do poço.');
INSERT INTO portugusebible VALUES (541, 43, 1, 45, 'A família olha com os amigos no campo de trigo e o dia termina bem.');
INSERT INTO portugusebible VALUES (542, 43, 1, 46, 'Um velho pescador partilha o pão em silêncio diante da casa.');
INSERT INTO portugusebible VALUES (543, 43, 1, 47, 'O irmão mais velho guarda as ovelhas com os amigos na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (544, 43, 1, 48, 'A vizinha partilha o pão em silêncio no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (545, 43, 1, 49, 'O irmão mais velho canta com esperança à sombra da oliveira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (546, 43, 1, 50, 'Um lavrador conversa devagar à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (547, 43, 1, 51, 'O mestre descansa sob as estrelas à beira do mar e o dia termina bem.');

-- Book 43, chapter 2
INSERT INTO portugusebible VALUES (548, 43, 2, 1, 'O jovem constrói uma casa com esperança no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (549, 43, 2, 2, 'A criança escreve durante a chuva no jardim.');
INSERT INTO portugusebible VALUES (550, 43, 2, 3, 'Um velho pescador canta ao fim da tarde junto ao rio.');
INSERT INTO portugusebible VALUES (551, 43, 2, 4, 'O mestre espera em silêncio no jardim e todos encontram paz.');
INSERT INTO portugusebible VALUES (552, 43, 2, 5, 'A criança trabalha durante a chuva no caminho de pedra.');
INSERT INTO portugusebible VALUES (553, 43, 2, 6, 'A vizinha sorri durante a chuva diante da casa e o dia termina bem.');
INSERT INTO portugusebible VALUES (554, 43, 2, 7, 'A criança constrói uma casa com paciência debaixo da figueira.');
INSERT INTO portugusebible VALUES (555, 43, 2, 8, 'O carpinteiro olha com alegria no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (556, 43, 2, 9, 'A mãe descansa em silêncio à beira do mar.');
INSERT INTO portugusebible VALUES (557, 43, 2, 10, 'Um lavrador partilha o pão com os amigos no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (558, 43, 2, 11, 'O jovem espera sob as estrelas no vale verde.');
INSERT INTO portugusebible VALUES (559, 43, 2, 12, 'Um velho pescador canta com esperança no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (560, 43, 2, 13, 'A família busca água devagar no vale verde.');
INSERT INTO portugusebible VALUES (561, 43, 2, 14, 'A criança trabalha com alegria no campo de trigo e todos encontram paz.');
INSERT INTO portugusebible VALUES (562, 43, 2, 15, 'Um lavrador trabalha sob as estrelas na praça da aldeia.');
INSERT INTO portugusebible VALUES (563, 43, 2, 16, 'A vizinha escreve em silêncio no vale verde e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (564, 43, 2, 17, 'O semeador canta com alegria no jardim.');
INSERT INTO portugusebible VALUES (565, 43, 2, 18, 'A menina partilha o pão em silêncio debaixo da figueira.');
INSERT INTO portugusebible VALUES (566, 43, 2, 19, 'Um lavrador espera durante a chuva debaixo da figueira.');
INSERT INTO portugusebible VALUES (567, 43, 2, 20, 'A família guarda as ovelhas sem pressa no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (568, 43, 2, 21, 'A família olha com cuidado junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (569, 43, 2, 22, 'A criança olha com cuidado diante da casa.');
INSERT INTO portugusebible VALUES (570, 43, 2, 23, 'Um lavrador constrói uma casa com esperança no alto do monte.');
INSERT INTO portugusebible VALUES (571, 43, 2, 24, 'Um lavrador escreve devagar diante da casa e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (572, 43, 2, 25, 'Um velho pescador espera com os amigos à beira do mar e o vento sopra suave.');

-- Book 43, chapter 3
INSERT INTO portugusebible VALUES (573, 43, 3, 1, 'O jovem espera com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (574, 43, 3, 2, 'A família caminha sob as estrelas debaixo da figueira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (575, 43, 3, 3, 'O pastor caminha com alegria perto do poço e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (576, 43, 3, 4, 'Um velho pescador planta uma árvore com esperança na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (577, 43, 3, 5, 'O semeador sorri com esperança diante da casa.');
INSERT INTO portugusebible VALUES (578, 43, 3, 6, 'A mãe canta com paciência na praça da aldeia.');
INSERT INTO portugusebible VALUES (579, 43, 3, 7, 'O pastor guarda as ovelhas de manhã cedo no alto do monte.');
INSERT INTO portugusebible VALUES (580, 43, 3, 8, 'O carpinteiro conversa com cuidado à sombra da oliveira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (581, 43, 3, 9, 'O guarda planta uma árvore em silêncio no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (582, 43, 3, 10, 'A menina conversa em silêncio debaixo da figueira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (583, 43, 3, 11, 'O irmão mais velho escreve sob as estrelas à sombra da oliveira.');
INSERT INTO portugusebible VALUES (584, 43, 3, 12, 'A família caminha com esperança junto ao rio e o vento sopra suave.');
INSERT INTO portugusebible VALUES (585, 43, 3, 13, 'Uma mulher sábia trabalha com paciência no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (586, 43, 3, 14, 'O jovem aprende com esperança no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (587, 43, 3, 15, 'Um velho pescador conversa de manhã cedo no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (588, 43, 3, 16, 'O semeador aprende com esperança no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (589, 43, 3, 17, 'Uma mulher sábia planta uma árvore com cuidado no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (590, 43, 3, 18, 'O pastor espera com paciência na praça da aldeia.');
INSERT INTO portugusebible VALUES (591, 43, 3, 19, 'A vizinha espera durante a chuva no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (592, 43, 3, 20, 'Um velho pescador acende uma lâmpada com cuidado no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (593, 43, 3, 21, 'O mestre caminha devagar junto ao rio e o dia termina bem.');
INSERT INTO portugusebible VALUES (594, 43, 3, 22, 'A mãe planta uma árvore de manhã cedo à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (595, 43, 3, 23, 'Um lavrador acende uma lâmpada sem pressa no campo de trigo.');
INSERT INTO portugusebible VALUES (596, 43, 3, 24, 'O irmão mais velho caminha ao fim da tarde no campo de trigo.');
INSERT INTO portugusebible VALUES (597, 43, 3, 25, 'Um velho pescador conversa com paciência junto ao rio e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (598, 43, 3, 26, 'Uma mulher sábia acende uma lâmpada em silêncio à beira do mar e o vento sopra suave.');
INSERT INTO portugusebible VALUES (599, 43, 3, 27, 'O pastor acende uma lâmpada sem pressa diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (600, 43, 3, 28, 'Uma mulher sábia trabalha com alegria no vale verde.');
INSERT INTO portugusebible VALUES (601, 43, 3, 29, 'A família sorri de manhã cedo à beira do mar e o vento sopra suave.');
INSERT INTO portugusebible VALUES (602, 43, 3, 30, 'A criança acende uma lâmpada sem pressa junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (603, 43, 3, 31, 'A criança canta com alegria à sombra da oliveira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (604, 43, 3, 32, 'A mãe espera sob as estrelas diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (605, 43, 3, 33, 'A menina espera devagar no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (606, 43, 3, 34, 'O irmão mais velho aprende de manhã cedo diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (607, 43, 3, 35, 'O mestre sorri de manhã cedo no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (608, 43, 3, 36, 'Um velho pescador olha sob as estrelas perto do poço e a mesa fica cheia.');
