#!/usr/bin/env python3
"""merge_r.py <r-dir> <source-root>...
The tree holds hand-written R$x.java classes (fixed ids, helpers). Each is merged into its package's R class in
<r-dir> as the nested class x: into aapt's R.java where aapt wrote one for that package (its members added to aapt's
nested class of that name; where both declare a field, the tree's stays), else into a new R.java. So each R class stands once, and R.x.member resolves."""
import os, re, sys

rdir, roots = sys.argv[1], sys.argv[2:]
CLASS = re.compile(r"^public\s+(?:final\s+)?class\s+R\$(\w+)\s*\{", re.M)
merged = 0
for root in roots:
    for d, _, files in os.walk(root):
        pieces = sorted(f for f in files if f.startswith("R$") and f.endswith(".java"))
        if not pieces:
            continue
        pkg = os.path.relpath(d, root).replace(os.sep, ".")
        target = os.path.join(rdir, os.path.relpath(d, root), "R.java")
        if os.path.exists(target):
            text = open(target).read()
        else:
            text = f"package {pkg};\n\npublic final class R {{\n}}\n"
        imports = set()
        for f in pieces:
            src = open(os.path.join(d, f)).read()
            imports.update(re.findall(r"^import\s+[\w.*]+\s*;", src, re.M))
            m = CLASS.search(src)
            name = m.group(1)
            body = src[m.end():src.rstrip().rfind("}")]
            nested = re.search(r"public static final class " + name + r" \{", text)
            if nested:
                # a field that both declare keeps the tree's value (its numeric ids stay as written)
                for field in re.findall(r"\b(\w+)\s*=", re.sub(r"\([^)]*\)", "", body)):
                    text = re.sub(r"\n\s*public static final int(?:\[\])? " + field + r"\s*=\s*(?:\{[^}]*\}|[^;]*);", "", text)
                nested = re.search(r"public static final class " + name + r" \{", text)
                text = text[:nested.end()] + body + text[nested.end():]
            else:
                close = text.rstrip().rfind("}")
                text = text[:close] + f"  public static class {name} {{{body}}}\n" + text[close:]
            merged += 1
        if imports:
            head = re.search(r"^package [\w.]+;\n", text, re.M)
            text = text[:head.end()] + "\n" + "\n".join(sorted(imports)) + "\n" + text[head.end():]
        os.makedirs(os.path.dirname(target), exist_ok=True)
        open(target, "w").write(text)
print(f"merge_r: {merged} hand-written R classes merged")
