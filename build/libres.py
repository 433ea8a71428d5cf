#!/usr/bin/env python3
"""Copies a library's res/ into a folder, turning the aapt2-only forms that Debian's aapt (aapt1)
can't read into their aapt1 forms: <id name> items, <macro> values, formats on android: attributes,
percent dimens;
folders for APIs above 29 are left out.
Usage: libres.py SRC_RES DEST_RES"""
import os, re, shutil, sys

src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
os.makedirs(dest)
macros = {}
texts = {}
def newer(root):  # qualifier -vNN above the framework that aapt links against (API 29)
    m = re.search(r'-v(\d+)$', os.path.basename(root))
    return m and int(m.group(1)) > 29
for root, _, files in os.walk(src):
    if newer(root):
        continue
    for f in files:
        path = os.path.join(root, f)
        if f.endswith('.xml'):
            t = open(path, encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[name] = value.strip()
            texts[path] = t
# android attributes newer than that framework, with their ids: left out of the styleables here,
# put back into R by rfix.py
NEWER = {'lStar': 0x01010647}
for path, t in texts.items():
    for styleable, body in re.findall(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', t, re.S):
        for attr in re.findall(r'<attr name="android:([A-Za-z_]+)"\s*/>', body):
            if attr in NEWER:
                print(styleable, attr, NEWER[attr])
    t = re.sub(r'<attr name="android:(%s)"\s*/>' % '|'.join(NEWER), '', t)
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = t.replace('"@id/', '"@+id/')
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    for _ in range(3):
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    texts[path] = t
for root, _, files in os.walk(src):
    if newer(root):
        continue
    for f in files:
        path = os.path.join(root, f)
        out = os.path.join(dest, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if path in texts:
            open(out, 'w', encoding='utf-8').write(texts[path])
        else:
            shutil.copyfile(path, out)
