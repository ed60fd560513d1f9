#!/usr/bin/env python3
"""closure.py <compile-log> <excluded-list> [<source-root>...]
Reads the files that a compile log names with errors (Kotlin 'e: file://...' and javac '.java:[l,c]' lines, paths
under target/staged/N/), adds them to the excluded list (paths relative to the repository root), then adds every file
that uses a top-level name that only excluded files declare (same package, or imported by name), to a fixpoint.
Writes the list back, sorted. A helper for shrinking the build to what compiles; the list is then cut back by hand."""
import os, re, sys
from collections import defaultdict

log, listfile = sys.argv[1], sys.argv[2]
repo = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
roots = {"0": "src/main/java", "1": "stubs"}
excluded = set()
if os.path.exists(listfile):
    excluded = {l.strip() for l in open(listfile) if l.strip() and not l.startswith("#")}
for line in open(log, errors="replace"):
    m = re.search(r"target/staged/(\d)/(\S+?\.(?:kt|java))", line)
    if m and (line.startswith("e: ") or line.startswith("[ERROR]")):
        excluded.add(os.path.join(roots[m.group(1)], m.group(2)))

DECL = re.compile(r"^(?:(?:public|internal|private|protected|abstract|open|sealed|data|final|inline|value|enum|annotation|fun|static|expect|actual)\s+)*"
                  r"(?:class|interface|object|typealias|@interface|enum|record)\s+(\w+)", re.M)
FUN = re.compile(r"^(?:(?:public|internal|inline|private|operator|infix|suspend)\s+)*(?:fun|val|var|const val)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)", re.M)
files = {}
decl = defaultdict(set)   # (pkg, name) -> files
for root in roots.values():
    for d, _, fs in os.walk(os.path.join(repo, root)):
        for f in fs:
            if not f.endswith((".kt", ".java")):
                continue
            p = os.path.join(d, f)
            rel = os.path.relpath(p, repo)
            text = open(p, errors="replace").read()
            pm = re.search(r"^package\s+([\w.]+)", text, re.M)
            pkg = pm.group(1) if pm else ""
            names = set(DECL.findall(text)) | set(FUN.findall(text))
            if f.startswith("R$"):
                names = {"R"}
            imports = set(re.findall(r"^import\s+([\w.]+)", text, re.M))
            words = set(re.findall(r"\b[A-Za-z_]\w*\b", text))
            files[rel] = (pkg, names, imports, words)
            for n in names:
                decl[(pkg, n)].add(rel)

def left_out(rel):
    parts = rel.split("/")
    return any("/".join(parts[:i]) in excluded for i in range(1, len(parts) + 1))

# a layout that names a view class of the tree which is left out cannot inflate: the files that inflate or bind it
# (R.layout.<name>, kotlinx.android.synthetic.main.<name>) are left out too
layouts = {}
for d, _, fs in os.walk(os.path.join(repo, "src/main/res")):
    if os.path.basename(d).startswith("layout"):
        for f in fs:
            text = open(os.path.join(d, f), errors="replace").read()
            layouts.setdefault(f[:-4], set()).update(re.findall(r"<([a-z][\w]*(?:\.[\w]+)+)[\s/>]", text))

changed = True
while changed:
    changed = False
    gone = {k for k, fs in decl.items() if all(left_out(f) for f in fs)}
    broken = {name for name, tags in layouts.items()
              if any((t.rpartition(".")[0], t.rpartition(".")[2]) in gone for t in tags)}
    for rel, (pkg, names, imports, words) in files.items():
        if left_out(rel) or not broken:
            continue
        synthetic = any(i.startswith("kotlinx.android.synthetic.main.") and i.split(".")[4] in broken for i in imports)
        # the word check only saves reading files that cannot name a broken layout
        if synthetic or (broken & words and re.search(r"R\.layout\.(" + "|".join(map(re.escape, broken)) + r")\b",
                                                      open(os.path.join(repo, rel), errors="replace").read())):
            excluded.add(rel)
            changed = True
    gone = {k for k, fs in decl.items() if all(left_out(f) for f in fs)}
    by_pkg = defaultdict(set)
    for pkg, n in gone:
        by_pkg[pkg].add(n)
    for rel, (pkg, names, imports, words) in files.items():
        if left_out(rel):
            continue
        hit = bool(by_pkg.get(pkg, set()) & (words - names))
        if not hit:
            for imp in imports:
                ip, _, n = imp.rpartition(".")
                if n in by_pkg.get(ip, ()) and n in words:
                    hit = True
                    break
        if hit:
            excluded.add(rel)
            changed = True
with open(listfile, "w") as f:
    f.write("# Sources not yet in the build (they wait on missing classes, members or resources). Only shrinks.\n")
    for e in sorted(excluded):
        f.write(e + "\n")
kept = sum(1 for r in files if not left_out(r))
print(f"closure: {len(excluded)} entries left out; {kept} of {len(files)} files stay in the build")
