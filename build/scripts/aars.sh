#!/usr/bin/env bash
# aars.sh <dir-with-.aar-files> <extract-root> <classes-dest>
# Extracts every .aar into <extract-root>/<name>/ and the classes of its classes.jar and libs/*.jar into <classes-dest>.
set -euo pipefail
src=$1 root=$2 dest=$3
mkdir -p "$root"; [ "$dest" = "-" ] || mkdir -p "$dest"
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; else (cd "$2" && jar xf "$1"); fi; }
n=0
for a in "$src"/*.aar; do
  [ -e "$a" ] || continue
  d="$root/$(basename "$a" .aar)"
  rm -rf "$d"; mkdir -p "$d"; x "$a" "$d"
  # META-INF/*.kotlin_module is kept: Kotlin finds a library's top-level functions through it
  [ "$dest" = "-" ] || for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue; x "$j" "$dest"; unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; done
  n=$((n+1))
done
echo "aars.sh: $n AARs from $src -> classes in $dest"
