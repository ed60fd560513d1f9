#!/usr/bin/env python3
"""stage.py <excluded-list> <dest> <all:true|false> <source-root>...
Copies each source root into <dest>/<n> less the files and folders that the excluded list names (paths relative to
the repository root, one a line, '#' comments); with all=true nothing is left out (the whole-tree compile).
Hand-written R$x.java files are left to merge_r.py; the androidx stand-ins in stubs/ are compiled with the
libraries (build/android-libs), not here. Files already staged and unchanged are not copied again."""
import os, shutil, sys

listfile, dest, everything, roots = sys.argv[1], sys.argv[2], sys.argv[3] == "true", sys.argv[4:]
repo = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
excluded = set()
if not everything:
    with open(listfile) as f:
        excluded = {l.strip().rstrip("/") for l in f if l.strip() and not l.startswith("#")}

def left_out(rel):
    parts = rel.split("/")
    return any("/".join(parts[:i]) in excluded for i in range(1, len(parts) + 1))

kept = 0
for n, root in enumerate(roots):
    out = os.path.join(dest, str(n))
    wanted = set()
    for d, _, files in os.walk(root):
        for f in files:
            if not f.endswith((".kt", ".java")) or (f.startswith("R$") and f.endswith(".java")):
                continue
            src = os.path.join(d, f)
            if os.path.relpath(src, repo).startswith("stubs/androidx/"):
                continue
            if left_out(os.path.relpath(src, repo)):
                continue
            rel = os.path.relpath(src, root)
            wanted.add(rel)
            dst = os.path.join(out, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for d, _, files in os.walk(out):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, out) not in wanted:
                os.remove(p)
    kept += len(wanted)
print(f"stage: {kept} source files staged in {dest} ({'whole tree' if everything else str(len(excluded)) + ' entries left out'})")
