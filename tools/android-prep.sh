#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project root:
#   tools/android-prep.sh PACKAGE AAPT_FRAMEWORK_JAR
# Reads  target/aars-main.txt, target/aars-all.txt  (dependency:build-classpath, AAR paths in pom order)
# Makes  target/staged-src/    src/main/java minus compile-excludes.txt, plus stubs/ and every R.java
#        target/classes/       classes of the compile/runtime AARs (classes.jar, libs/*.jar)
#        target/test-classes/  classes of test-only AARs, com/android/tools/test_config.properties
#        target/resources.ap_  resource apk made by aapt, which Robolectric loads
set -euo pipefail
shopt -s globstar nullglob

PKG=$1
FRAMEWORK=$2
T=target
ROOT=$(pwd)

# ---- 1. stage the sources, leaving out what compile-excludes.txt lists ----
rm -rf "$T/staged-src"
mkdir -p "$T/staged-src"
cp -Rp src/main/java/. "$T/staged-src/"
if [ -f compile-excludes.txt ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}
    line="${line#"${line%%[![:space:]]*}"}"; line="${line%"${line##*[![:space:]]}"}"
    [ -z "$line" ] && continue
    (
      cd "$T/staged-src"
      hits=()
      for m in $line; do if [ -e "$m" ]; then hits+=("$m"); fi; done   # unquoted on purpose: bash globbing
      if [ ${#hits[@]} -eq 0 ]; then echo "compile-excludes.txt: '$line' matches nothing" >&2; else rm -rf -- "${hits[@]}"; fi
    )
  done < compile-excludes.txt
fi
# stand-ins for outside code (stubs/) are a second source tree, compiled with the app
if [ -d stubs ]; then cp -Rp stubs/. "$T/staged-src/"; fi

# ---- aapt 1 rejects some aapt2-only resource syntax: rewrite a copy of a res/ dir in place ----
fix_res() {
  local res=$1 dir q x
  # <id name=.../> -> <item type="id" .../>; no format on an android: attr in a styleable;
  # a fraction only in <item type="dimen">
  find "$res" -path '*/values*/*.xml' -print0 | xargs -0r sed -i -E \
    -e 's#<id([[:space:]/>])#<item type="id"\1#g; s#</id>#</item>#g' \
    -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
  # aapt 1 wants an id declared before an @id/ reference: declare it where it is used
  { grep -rlZ --include='*.xml' --exclude-dir='values*' '"@id/' "$res" || true; } | xargs -0r sed -i 's#"@id/#"@+id/#g'
  # aapt 1 knows no res/navigation: graphs become xml resources (R.navigation is rebuilt below)
  for dir in "$res"/navigation*; do
    q=${dir##*/navigation}
    mkdir -p "$res/xml$q"
    for x in "$dir"/*.xml; do basename "$x" .xml >> "$T/navigation-names.txt"; mv "$x" "$res/xml$q/"; done
    rmdir "$dir"
  done
  { grep -rlZ --include='*.xml' '@navigation/' "$res" || true; } | xargs -0r sed -i 's#@navigation/#@xml/#g'
}

# ---- 2. unpack the AARs: classes onto the class path, res/ for aapt ----
read_list() { local s; s=$(cat "$1" 2>/dev/null || true); [ -n "$s" ] && tr ':' '\n' <<<"$s" || true; }
mapfile -t MAIN < <(read_list "$T/aars-main.txt")
mapfile -t ALL < <(read_list "$T/aars-all.txt")
declare -A IS_MAIN=()
for a in "${MAIN[@]}"; do IS_MAIN[$a]=1; done
rm -rf "$T/app-res" "$T/navigation-names.txt"
touch "$T/navigation-names.txt"
mkdir -p "$T/app-res"
if [ -d src/main/res ]; then cp -R src/main/res/. "$T/app-res/"; fi
fix_res "$T/app-res"
RES_ARGS=(-S "$T/app-res")
LIB_PKGS=()
# unpack only when the AAR list changed since the last run (mvn clean starts afresh)
UNPACK=1
if [ -f "$T/aars/.list" ] && cmp -s "$T/aars/.list" "$T/aars-all.txt"; then UNPACK=0; fi
if [ $UNPACK = 1 ]; then
  rm -rf "$T/aars" "$T"/classes/META-INF/services "$T"/test-classes/META-INF/services
  mkdir -p "$T/aars" "$T/classes/META-INF/services" "$T/test-classes/META-INF/services"
fi
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
declare -A SEEN=()
for aar in "${ALL[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  while [ -n "${SEEN[$name]:-}" ]; do name="$name-"; done   # same artifactId-version in two groups
  SEEN[$name]=1
  d="$T/aars/$name"
  if [ $UNPACK = 1 ]; then
    unzip -q -o "$aar" -d "$d"
    if [ -n "${IS_MAIN[$aar]:-}" ]; then out="$T/classes"; else out="$T/test-classes"; fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]   # 11: nothing to exclude
      tmp="$T/aars/.meta"
      rm -rf "$tmp"
      unzip -qq -o "$jar" 'META-INF/*' -d "$tmp" 2>/dev/null || [ $? = 11 ]     # 11: no META-INF
      # kotlinc reads every META-INF/*.kotlin_module: keep each AAR's under a unique name
      for f in "$tmp"/META-INF/*.kotlin_module; do mv "$f" "$out/META-INF/$name--${f##*/}"; done
      # ServiceLoader files of several AARs are concatenated, not overwritten
      for f in "$tmp"/META-INF/services/*; do cat "$f" >> "$out/META-INF/services/${f##*/}"; echo >> "$out/META-INF/services/${f##*/}"; done
      rm -rf "$tmp/META-INF/services" "$tmp/META-INF/MANIFEST.MF"
      if [ -d "$tmp/META-INF" ]; then cp -R "$tmp/META-INF" "$out/"; fi
    done
    if [ -d "$d/res" ]; then
      fix_res "$d/res"
      # Debian's framework-res.apk is API 29: drop v30+ qualifiers and android:lStar (API 31)
      rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v3[0-9]-*
      { grep -rlZ 'android:lStar' "$d/res" || true; } | xargs -0r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's# android:lStar="[^"]*"##'
    fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then ASSETS+=(-A "$d/assets"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ "$p" != "$PKG" ]; then LIB_PKGS+=("$p"); fi
done
rm -rf "$T/aars/.meta"
cp "$T/aars-all.txt" "$T/aars/.list"

# ---- 3. aapt: resource apk + the app's R.java (the first -S wins on a duplicate) ----
rm -rf "$T/r-src" && mkdir -p "$T/r-src"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/r-src" -F "$T/resources.ap_"
R_APP="$T/r-src/${PKG//.//}/R.java"
R_OUT="$T/staged-src/${PKG//.//}/R.java"
mkdir -p "$(dirname "$R_OUT")"
# nested classes not final, so that each library's R can inherit their fields;
# R.navigation.<graph> = R.xml.<graph> for the graphs moved out of res/navigation
awk -v names="$(sort -u "$T/navigation-names.txt" | tr '\n' ' ')" '
  BEGIN { n = split(names, a, " "); for (i = 1; i <= n; i++) nav[a[i]] = 1 }
  /public static final class / { sub(/public static final class /, "public static class ") }
  /public static class xml \{/ { inxml = 1 }
  inxml && /public static final int / { s = $0; sub(/.*public static final int /, "", s); split(s, kv, "="); if (kv[1] in nav) navlines = navlines "        public static final int " s "\n" }
  inxml && /^    \}/ { inxml = 0 }
  /^\}/ && navlines != "" { printf "    public static class navigation {\n%s    }\n", navlines }
  { print }' "$R_APP" > "$R_OUT"

# core's code still reads R.styleable.ColorStateListItem_android_lStar: alias it to app:lStar
if ! grep -q 'ColorStateListItem_android_lStar' "$R_OUT"; then
  sed -i 's#^\(\s*\)public static final int ColorStateListItem_lStar = \([0-9]*\);#&\n\1public static final int ColorStateListItem_android_lStar = \2;#' "$R_OUT"
fi

# ---- 4. one tiny R per library package: R.<type> extends the app's R.<type> ----
TYPES=$(grep -o 'public static class [a-z_]*' "$R_OUT" | awk '{print $4}')
for p in $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u); do
  f="$T/staged-src/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  {
    echo "package $p;"
    echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"
  } > "$f"
done

# ---- 5. Robolectric's build-system API ----
mkdir -p "$T/test-classes/com/android/tools" "$T/empty-assets"
ASSETS_DIR="$ROOT/$T/empty-assets"; [ -d src/main/assets ] && ASSETS_DIR="$ROOT/src/main/assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/$T/app-res
android_merged_assets=$ASSETS_DIR
android_resource_apk=$ROOT/$T/resources.ap_
android_custom_package=$PKG
EOF
echo "android-prep: ${#ALL[@]} AARs, $(( ${#RES_ARGS[@]} / 2 - 1 )) with res, $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u | wc -l) library R classes"
