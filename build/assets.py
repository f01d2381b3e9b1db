#!/usr/bin/env python3
"""Builds the databases the app copies from its assets, from the readable SQL in src/main/db:
portugusebible.sql becomes one SQLite file, split into 16 parts, each zipped as
databases/pdb1.zip .. pdb16.zip (DataBaseHelper appends them in that order); quiz.sql becomes
databases/quiz.sqlite, which quiz/DBHelper copies as it is; readingplan.sql becomes
databases/readingplan.sqlite (ReadingPlanDBHelper copies it whole)."""
import os, sqlite3, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
assets = sys.argv[1]
PARTS = 16


def build(sql_name, db_path):
    if os.path.exists(db_path):
        os.remove(db_path)
    con = sqlite3.connect(db_path)
    with open(os.path.join(root, "src/main/db", sql_name), encoding="utf-8") as f:
        con.executescript(f.read())
    con.commit()
    con.close()
    with open(db_path, "rb") as f:
        return f.read()


os.makedirs(os.path.join(assets, "databases"), exist_ok=True)
data = build("portugusebible.sql", os.path.join(assets, "portugusebible.sqlite"))
os.remove(os.path.join(assets, "portugusebible.sqlite"))
size = -(-len(data) // PARTS)
for i in range(PARTS):
    with zipfile.ZipFile(os.path.join(assets, "databases", "pdb%d.zip" % (i + 1)), "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr("portugusebible.sqlite.%d" % (i + 1), data[i * size:(i + 1) * size])
build("quiz.sql", os.path.join(assets, "databases", "quiz.sqlite"))
build("readingplan.sql", os.path.join(assets, "databases", "readingplan.sqlite"))
