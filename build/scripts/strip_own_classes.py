#!/usr/bin/env python3
"""strip_own_classes.py <classes-dir> <source-root>...
Deletes from the libraries' unzipped classes each class that a source root holds itself (X/Y/Name.kt or .java
-> X/Y/Name.class and its nested classes), so that the project's own copy is the only one on the class path."""
import glob, os, sys

out, roots = sys.argv[1], sys.argv[2:]
gone = 0
for root in roots:
    for d, _, files in os.walk(root):
        for f in files:
            stem, ext = os.path.splitext(f)
            if ext not in (".kt", ".java"):
                continue
            rel = os.path.join(os.path.relpath(d, root), stem)
            for c in [os.path.join(out, rel + ".class")] + glob.glob(glob.escape(os.path.join(out, rel)) + "$*.class"):
                if os.path.isfile(c):
                    os.remove(c)
                    gone += 1
print(f"strip_own_classes: removed {gone} library classes that the tree holds")
