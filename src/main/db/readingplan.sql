-- The reading plans that ReadingPlanDBHelper copies on first run (build/assets.py makes the
-- asset databases/readingplan.sqlite from this). A sample: the first days of each plan that
-- is kept as data (the other plans are chapter ranges in the code). One row per book read on a
-- day: Plan is the plan's key ("plantypes"), Book the 1-based book number, Fromchapter and
-- Tochapter the chapters read.
CREATE TABLE readingplan (Plan TEXT, Day INTEGER, Book TEXT, Fromchapter INTEGER, Tochapter INTEGER);

INSERT INTO readingplan VALUES ('CanonicalTwoYear', 1, '1', 1, 2);
INSERT INTO readingplan VALUES ('CanonicalTwoYear', 2, '1', 3, 4);
INSERT INTO readingplan VALUES ('CanonicalTwoYear', 3, '1', 5, 6);

INSERT INTO readingplan VALUES ('CanonicalOneYear', 1, '1', 1, 3);
INSERT INTO readingplan VALUES ('CanonicalOneYear', 2, '1', 4, 7);
INSERT INTO readingplan VALUES ('CanonicalOneYear', 3, '1', 8, 11);
-- Its callers read the one-year plan as 364 days by index; the days this sample leaves out
-- are placeholders (Book '-'), which they skip.
INSERT INTO readingplan (Plan, Day, Book)
    WITH RECURSIVE day(n) AS (SELECT 4 UNION ALL SELECT n + 1 FROM day WHERE n < 364)
    SELECT 'CanonicalOneYear', n, '-' FROM day;

INSERT INTO readingplan VALUES ('CanonicalDays', 1, '1', 1, 2);
INSERT INTO readingplan VALUES ('CanonicalDays', 1, '40', 1, 1);
INSERT INTO readingplan VALUES ('CanonicalDays', 2, '1', 3, 4);
INSERT INTO readingplan VALUES ('CanonicalDays', 2, '40', 2, 2);
INSERT INTO readingplan VALUES ('CanonicalDays', 3, '1', 5, 6);
INSERT INTO readingplan VALUES ('CanonicalDays', 3, '40', 3, 3);

INSERT INTO readingplan VALUES ('Chronological', 1, '1', 1, 3);
INSERT INTO readingplan VALUES ('Chronological', 2, '1', 4, 7);
INSERT INTO readingplan VALUES ('Chronological', 3, '1', 8, 11);
INSERT INTO readingplan VALUES ('Chronological', 4, '18', 1, 5);

INSERT INTO readingplan VALUES ('Historical', 1, '1', 1, 2);
INSERT INTO readingplan VALUES ('Historical', 2, '1', 3, 5);
INSERT INTO readingplan VALUES ('Historical', 3, '18', 1, 3);
