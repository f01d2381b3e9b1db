-- The quiz questions that quiz/DBHelper copies on first use (build/assets.py makes the asset
-- databases/quiz.sqlite from this). Written for this project: ten questions for each of the
-- first two levels; answer is the number (1 to 4) of the right option.
CREATE TABLE questions (id INTEGER PRIMARY KEY, level INTEGER, question TEXT, option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, answer INTEGER);

INSERT INTO questions VALUES (1, 1, 'Quem construiu a arca?', 'Noé', 'Moisés', 'Abraão', 'Davi', 1);
INSERT INTO questions VALUES (2, 1, 'Em quantos dias Deus fez o mundo, segundo Gênesis 1?', 'Três', 'Seis', 'Dez', 'Quarenta', 2);
INSERT INTO questions VALUES (3, 1, 'Qual era o nome da esposa de Abraão?', 'Raquel', 'Rebeca', 'Sara', 'Lia', 3);
INSERT INTO questions VALUES (4, 1, 'Quem venceu o gigante Golias?', 'Saul', 'Sansão', 'Jônatas', 'Davi', 4);
INSERT INTO questions VALUES (5, 1, 'Em que cidade Jesus nasceu?', 'Belém', 'Nazaré', 'Jerusalém', 'Cafarnaum', 1);
INSERT INTO questions VALUES (6, 1, 'Quem foi lançado na cova dos leões?', 'Elias', 'Daniel', 'Jonas', 'Pedro', 2);
INSERT INTO questions VALUES (7, 1, 'Qual é o primeiro livro da Bíblia?', 'Êxodo', 'Salmos', 'Gênesis', 'Mateus', 3);
INSERT INTO questions VALUES (8, 1, 'Quantos apóstolos Jesus escolheu?', 'Sete', 'Dez', 'Setenta', 'Doze', 4);
INSERT INTO questions VALUES (9, 1, 'Quem foi engolido por um grande peixe?', 'Jonas', 'Jó', 'Noé', 'Isaque', 1);
INSERT INTO questions VALUES (10, 1, 'Quem recebeu os Dez Mandamentos no monte Sinai?', 'Arão', 'Moisés', 'Josué', 'Samuel', 2);

INSERT INTO questions VALUES (11, 2, 'Em que rio Jesus foi batizado?', 'Nilo', 'Eufrates', 'Jordão', 'Tigre', 3);
INSERT INTO questions VALUES (12, 2, 'Quem batizou Jesus?', 'Pedro', 'Paulo', 'André', 'João Batista', 4);
INSERT INTO questions VALUES (13, 2, 'Qual era o nome do primeiro homem?', 'Adão', 'Abel', 'Caim', 'Sete', 1);
INSERT INTO questions VALUES (14, 2, 'Quem negou Jesus três vezes?', 'Judas', 'Pedro', 'Tomé', 'Tiago', 2);
INSERT INTO questions VALUES (15, 2, 'Quantos livros tem o Novo Testamento?', '39', '66', '27', '12', 3);
INSERT INTO questions VALUES (16, 2, 'Qual apóstolo traiu Jesus?', 'João', 'Mateus', 'Filipe', 'Judas Iscariotes', 4);
INSERT INTO questions VALUES (17, 2, 'Que mar Moisés atravessou com o povo?', 'Mar Vermelho', 'Mar Morto', 'Mar da Galileia', 'Mar Mediterrâneo', 1);
INSERT INTO questions VALUES (18, 2, 'Quem era o pai de João Batista?', 'José', 'Zacarias', 'Eli', 'Simeão', 2);
INSERT INTO questions VALUES (19, 2, 'Qual é o último livro da Bíblia?', 'Judas', 'Atos', 'Apocalipse', 'Malaquias', 3);
INSERT INTO questions VALUES (20, 2, 'Quem escreveu muitos dos Salmos?', 'Salomão', 'Moisés', 'Asafe', 'Davi', 4);
