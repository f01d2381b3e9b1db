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

-- Book 19, chapter 23
INSERT INTO portugusebible VALUES (57, 19, 23, 1, 'A família caminha com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (58, 19, 23, 2, 'A família busca água com cuidado no caminho de pedra.');
INSERT INTO portugusebible VALUES (59, 19, 23, 3, 'Uma mulher sábia conversa de manhã cedo na praça da aldeia.');
INSERT INTO portugusebible VALUES (60, 19, 23, 4, 'O irmão mais velho escreve com os amigos à beira do mar e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (61, 19, 23, 5, 'A menina acende uma lâmpada com esperança no vale verde.');
INSERT INTO portugusebible VALUES (62, 19, 23, 6, 'A família espera com os amigos na praça da aldeia e a mesa fica cheia.');

-- Book 40, chapter 5
INSERT INTO portugusebible VALUES (63, 40, 5, 1, 'A mãe olha durante a chuva junto ao rio.');
INSERT INTO portugusebible VALUES (64, 40, 5, 2, 'O viajante espera com esperança debaixo da figueira.');
INSERT INTO portugusebible VALUES (65, 40, 5, 3, 'A menina partilha o pão sob as estrelas na praça da aldeia.');
INSERT INTO portugusebible VALUES (66, 40, 5, 4, 'Um velho pescador descansa com cuidado no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (67, 40, 5, 5, 'A menina trabalha com os amigos no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (68, 40, 5, 6, 'O pastor constrói uma casa ao fim da tarde debaixo da figueira.');
INSERT INTO portugusebible VALUES (69, 40, 5, 7, 'Uma mulher sábia constrói uma casa com os amigos na praça da aldeia e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (70, 40, 5, 8, 'O carpinteiro escreve com os amigos no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (71, 40, 5, 9, 'A família busca água em silêncio à beira do mar e o dia termina bem.');
INSERT INTO portugusebible VALUES (72, 40, 5, 10, 'O irmão mais velho canta sob as estrelas no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (73, 40, 5, 11, 'O pastor conversa sob as estrelas diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (74, 40, 5, 12, 'A família acende uma lâmpada devagar diante da casa.');
INSERT INTO portugusebible VALUES (75, 40, 5, 13, 'A mãe sorri com paciência no alto do monte.');
INSERT INTO portugusebible VALUES (76, 40, 5, 14, 'O guarda olha sob as estrelas no caminho de pedra e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (77, 40, 5, 15, 'Um lavrador planta uma árvore ao fim da tarde à beira do mar.');
INSERT INTO portugusebible VALUES (78, 40, 5, 16, 'A vizinha partilha o pão em silêncio à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (79, 40, 5, 17, 'O semeador partilha o pão com os amigos no jardim e todos encontram paz.');
INSERT INTO portugusebible VALUES (80, 40, 5, 18, 'O semeador planta uma árvore ao fim da tarde na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (81, 40, 5, 19, 'O pastor trabalha com cuidado no alto do monte e o vento sopra suave.');
INSERT INTO portugusebible VALUES (82, 40, 5, 20, 'Uma mulher sábia escreve com alegria perto do poço.');
INSERT INTO portugusebible VALUES (83, 40, 5, 21, 'A família busca água sob as estrelas diante da casa e o vento sopra suave.');
INSERT INTO portugusebible VALUES (84, 40, 5, 22, 'A família guarda as ovelhas com paciência no campo de trigo e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (85, 40, 5, 23, 'Uma mulher sábia descansa com paciência perto do poço.');
INSERT INTO portugusebible VALUES (86, 40, 5, 24, 'O pastor escreve com alegria no vale verde e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (87, 40, 5, 25, 'Uma mulher sábia canta durante a chuva no caminho de pedra.');
INSERT INTO portugusebible VALUES (88, 40, 5, 26, 'Uma mulher sábia trabalha com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (89, 40, 5, 27, 'Um lavrador escreve durante a chuva perto do poço e todos encontram paz.');
INSERT INTO portugusebible VALUES (90, 40, 5, 28, 'O carpinteiro trabalha devagar diante da casa.');
INSERT INTO portugusebible VALUES (91, 40, 5, 29, 'O viajante conversa de manhã cedo no vale verde.');
INSERT INTO portugusebible VALUES (92, 40, 5, 30, 'A criança aprende com esperança na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (93, 40, 5, 31, 'Uma mulher sábia acende uma lâmpada com alegria diante da casa.');
INSERT INTO portugusebible VALUES (94, 40, 5, 32, 'O semeador caminha com paciência na praça da aldeia.');
INSERT INTO portugusebible VALUES (95, 40, 5, 33, 'O guarda sorri com esperança no alto do monte e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (96, 40, 5, 34, 'O guarda planta uma árvore com os amigos diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (97, 40, 5, 35, 'O carpinteiro partilha o pão com cuidado à sombra da oliveira e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (98, 40, 5, 36, 'O mestre acende uma lâmpada com alegria perto do poço.');
INSERT INTO portugusebible VALUES (99, 40, 5, 37, 'O pastor escreve sem pressa perto do poço.');
INSERT INTO portugusebible VALUES (100, 40, 5, 38, 'O pastor planta uma árvore com os amigos no vale verde.');
INSERT INTO portugusebible VALUES (101, 40, 5, 39, 'O carpinteiro aprende com alegria no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (102, 40, 5, 40, 'O viajante escreve com esperança junto ao rio.');
INSERT INTO portugusebible VALUES (103, 40, 5, 41, 'A vizinha partilha o pão com os amigos no campo de trigo e o vento sopra suave.');
INSERT INTO portugusebible VALUES (104, 40, 5, 42, 'A menina aprende com cuidado no campo de trigo e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (105, 40, 5, 43, 'O semeador partilha o pão sem pressa no alto do monte.');
INSERT INTO portugusebible VALUES (106, 40, 5, 44, 'Uma mulher sábia conversa com cuidado na praça da aldeia e o dia termina bem.');
INSERT INTO portugusebible VALUES (107, 40, 5, 45, 'O pastor escreve em silêncio perto do poço.');
INSERT INTO portugusebible VALUES (108, 40, 5, 46, 'A menina planta uma árvore com alegria diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (109, 40, 5, 47, 'O carpinteiro canta durante a chuva na praça da aldeia e o vento sopra suave.');
INSERT INTO portugusebible VALUES (110, 40, 5, 48, 'O mestre partilha o pão com paciência no jardim.');

-- Book 43, chapter 3
INSERT INTO portugusebible VALUES (111, 43, 3, 1, 'O jovem espera com alegria à sombra da oliveira.');
INSERT INTO portugusebible VALUES (112, 43, 3, 2, 'A família caminha sob as estrelas debaixo da figueira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (113, 43, 3, 3, 'O pastor caminha com alegria perto do poço e a luz entra pela janela.');
INSERT INTO portugusebible VALUES (114, 43, 3, 4, 'Um velho pescador planta uma árvore com esperança na praça da aldeia e todos encontram paz.');
INSERT INTO portugusebible VALUES (115, 43, 3, 5, 'O semeador sorri com esperança diante da casa.');
INSERT INTO portugusebible VALUES (116, 43, 3, 6, 'A mãe canta com paciência na praça da aldeia.');
INSERT INTO portugusebible VALUES (117, 43, 3, 7, 'O pastor guarda as ovelhas de manhã cedo no alto do monte.');
INSERT INTO portugusebible VALUES (118, 43, 3, 8, 'O carpinteiro conversa com cuidado à sombra da oliveira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (119, 43, 3, 9, 'O guarda planta uma árvore em silêncio no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (120, 43, 3, 10, 'A menina conversa em silêncio debaixo da figueira e o vento sopra suave.');
INSERT INTO portugusebible VALUES (121, 43, 3, 11, 'O irmão mais velho escreve sob as estrelas à sombra da oliveira.');
INSERT INTO portugusebible VALUES (122, 43, 3, 12, 'A família caminha com esperança junto ao rio e o vento sopra suave.');
INSERT INTO portugusebible VALUES (123, 43, 3, 13, 'Uma mulher sábia trabalha com paciência no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (124, 43, 3, 14, 'O jovem aprende com esperança no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (125, 43, 3, 15, 'Um velho pescador conversa de manhã cedo no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (126, 43, 3, 16, 'O semeador aprende com esperança no alto do monte e o dia termina bem.');
INSERT INTO portugusebible VALUES (127, 43, 3, 17, 'Uma mulher sábia planta uma árvore com cuidado no caminho de pedra e o dia termina bem.');
INSERT INTO portugusebible VALUES (128, 43, 3, 18, 'O pastor espera com paciência na praça da aldeia.');
INSERT INTO portugusebible VALUES (129, 43, 3, 19, 'A vizinha espera durante a chuva no vale verde e o vento sopra suave.');
INSERT INTO portugusebible VALUES (130, 43, 3, 20, 'Um velho pescador acende uma lâmpada com cuidado no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (131, 43, 3, 21, 'O mestre caminha devagar junto ao rio e o dia termina bem.');
INSERT INTO portugusebible VALUES (132, 43, 3, 22, 'A mãe planta uma árvore de manhã cedo à sombra da oliveira e o dia termina bem.');
INSERT INTO portugusebible VALUES (133, 43, 3, 23, 'Um lavrador acende uma lâmpada sem pressa no campo de trigo.');
INSERT INTO portugusebible VALUES (134, 43, 3, 24, 'O irmão mais velho caminha ao fim da tarde no campo de trigo.');
INSERT INTO portugusebible VALUES (135, 43, 3, 25, 'Um velho pescador conversa com paciência junto ao rio e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (136, 43, 3, 26, 'Uma mulher sábia acende uma lâmpada em silêncio à beira do mar e o vento sopra suave.');
INSERT INTO portugusebible VALUES (137, 43, 3, 27, 'O pastor acende uma lâmpada sem pressa diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (138, 43, 3, 28, 'Uma mulher sábia trabalha com alegria no vale verde.');
INSERT INTO portugusebible VALUES (139, 43, 3, 29, 'A família sorri de manhã cedo à beira do mar e o vento sopra suave.');
INSERT INTO portugusebible VALUES (140, 43, 3, 30, 'A criança acende uma lâmpada sem pressa junto ao rio e todos encontram paz.');
INSERT INTO portugusebible VALUES (141, 43, 3, 31, 'A criança canta com alegria à sombra da oliveira e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (142, 43, 3, 32, 'A mãe espera sob as estrelas diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (143, 43, 3, 33, 'A menina espera devagar no jardim e o dia termina bem.');
INSERT INTO portugusebible VALUES (144, 43, 3, 34, 'O irmão mais velho aprende de manhã cedo diante da casa e a mesa fica cheia.');
INSERT INTO portugusebible VALUES (145, 43, 3, 35, 'O mestre sorri de manhã cedo no jardim e o vento sopra suave.');
INSERT INTO portugusebible VALUES (146, 43, 3, 36, 'Um velho pescador olha sob as estrelas perto do poço e a mesa fica cheia.');
