#!/usr/bin/env python3
"""Puts the android attributes that libres.py left out back into the styleables of every R.java:
the attribute's id in the sorted array and the indices after it moved on by one.
Usage: rfix.py DROPPED_LIST R_DIR"""
import os, re, sys

dropped = [l.split() for l in open(sys.argv[1]) if l.strip()]
for root, _, files in os.walk(sys.argv[2]):
    if 'R.java' not in files:
        continue
    path = os.path.join(root, 'R.java')
    t = open(path).read()
    for styleable, attr, value in dropped:
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % styleable, t)
        if not m or ('%s_android_%s' % (styleable, attr)) in t:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < int(value))
        ids.insert(pos, int(value))
        t = t[:m.start()] + m.group(1) + '\n' + ', '.join('0x%08x' % i for i in ids) + '\n' + m.group(3) + t[m.end():]
        def shift(n):
            i = int(n.group(2))
            return n.group(1) + str(i + 1 if i >= pos else i) + ';'
        t = re.sub(r'(public static final int %s_[A-Za-z0-9_]+ ?= ?)(\d+);' % styleable, shift, t)
        t = t.replace('public static final int %s_' % styleable,
                      'public static final int %s_android_%s = %d;\n        public static final int %s_' % (styleable, attr, pos, styleable), 1)
    open(path, 'w').write(t)
