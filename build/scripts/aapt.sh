#!/usr/bin/env bash
# Link the app res + every unpacked AAR's res with Debian's aapt (v1) against framework-res.apk (API 29).
# Writes target/resources.ap_ and R.java for the app package, every AAR package and $R_EXTRA.
set -euo pipefail
: "${RES_DIR:?}" "${MANIFEST:?}" "${AARS:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# aapt 1 knows no res/navigation: the graphs are linked as res/xml (a navigation graph is an XML resource that
# NavInflater reads by id), and R.navigation is written after linking with the same ids as R.xml.
APP_RES="$TARGET/res-app"; rm -rf "$APP_RES"; cp -r "$RES_DIR" "$APP_RES"
if [ -d "$APP_RES/navigation" ]; then
  mkdir -p "$APP_RES/xml"; mv "$APP_RES"/navigation/* "$APP_RES/xml/"; rmdir "$APP_RES/navigation"
  grep -rl '@navigation/' "$APP_RES" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
args=(-S "$APP_RES")
# aapt2-isms in AAR values that aapt 1 rejects (edits only the extracted copies under target/):
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> (re-declaring a framework attr) -> <attr name="android:alpha"/>
find "$AARS" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

pkgs=()
for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
done
# aapt 1 rejects forward references (@id/x before @+id/x in the same layout, as in material 1.4 layouts):
# declare every @+id/ of every res dir up front in an extra, lowest-priority values file.
ids="$TARGET/aapt-ids/res"; mkdir -p "$ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for ((i=1; i<${#args[@]}; i+=2)); do grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${args[$i]}" --include='*.xml' || true; done \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/values/aapt_forward_ids.xml"
args+=(-S "$ids")
[ -n "${R_EXTRA:-}" ] && IFS=: read -ra extra <<<"$R_EXTRA" && pkgs+=("${extra[@]}")
extra_pkgs=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)
# the app's and the libraries' assets (threetenabp's time-zone data among them), merged as a build would
assets="$TARGET/assets"; rm -rf "$assets"; mkdir -p "$assets"
for a in "$AARS"/*/assets "$(dirname "$MANIFEST")/assets"; do [ -d "$a" ] && cp -r "$a"/. "$assets"/; done
mkdir -p "$TARGET/generated-sources/r"
echo "aapt: $(( (${#args[@]}) / 2 )) res dirs, R packages: $APP_PACKAGE:$extra_pkgs"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${args[@]}" \
  -I "$FRAMEWORK" --min-sdk-version 21 --target-sdk-version 29 \
  -A "$assets" -F "$TARGET/resources.ap_" -J "$TARGET/generated-sources/r" \
  --extra-packages "$extra_pkgs"
# the BuildConfig that an Android build writes for the app package (a release build)
bc="$TARGET/generated-sources/r/${APP_PACKAGE//.//}/BuildConfig.java"
printf 'package %s;\n\npublic final class BuildConfig {\n  public static final boolean DEBUG = false;\n  public static final String APPLICATION_ID = "%s";\n}\n' "$APP_PACKAGE" "$APP_PACKAGE" > "$bc"
[ -d "$RES_DIR/navigation" ] && python3 - "$TARGET/generated-sources/r" "$RES_DIR/navigation" <<'PY'
import os, re, sys
rdir, nav = sys.argv[1], sys.argv[2]
names = sorted(os.path.splitext(f)[0] for f in os.listdir(nav) if f.endswith(".xml"))
for d, _, fs in os.walk(rdir):
    if "R.java" not in fs:
        continue
    p = os.path.join(d, "R.java")
    text = open(p).read()
    m = re.search(r"public static final class xml \{(.*?)\n    \}", text, re.S)
    if not m:
        continue
    ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", m.group(1)))
    body = "".join(f"        public static final int {n}={ids[n]};\n" for n in names if n in ids)
    close = text.rstrip().rfind("}")
    text = text[:close] + "    public static final class navigation {\n" + body + "    }\n" + text[close:]
    open(p, "w").write(text)
PY
true
