#!/usr/bin/env bash
# Resource step of the Maven build (called by antrun in generate-sources, see pom.xml).
# Opens every AAR, puts its classes on the class path, compiles the app's and the AARs' res with
# Debian's aapt (1) into R.java and the resource APK that Robolectric reads.
# Arguments: <project dir> <build dir> <packages of AARs to leave for the jetify step, regex>
set -euo pipefail
base=$1; target=$2; jetify=$3
aars=$target/aar-files; aar=$target/aar; gen=$target/generated-res; rout=$target/aapt-r
classes=$target/classes; src_r=$target/generated-sources/r
mkdir -p "$aar" "$gen/values" "$rout" "$classes" "$src_r"

for f in "$aars"/*.aar; do
  d=$aar/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; unzip -q -o "$f" -d "$d"
  # aapt 1 reads neither <id name=.../> nor a format on an android: attr in a styleable
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  fi
  if ! basename "$d" | grep -qE "$jetify"; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*'
    done
  fi
  touch "$d"
done

# every @+id/ of every layout, declared up front (aapt 1 wants an id declared before it is referenced)
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  find "$base/src/main/res" "$aar"/*/res -name '*.xml' -print0 2>/dev/null \
    | xargs -0 -r grep -ohE '@\+id/[A-Za-z0-9_]+' | sed 's#@+id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$gen/values/all_ids.xml"

pkgs=com.dornevia.base:com.dornevia.videoplayer:com.dornevia.ttad
res=()
for d in "$aar"/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs=$pkgs:$p
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$rout"; mkdir -p "$rout"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${assets[@]}" -J "$rout" -F "$target/resources.ap_" --extra-packages "$pkgs" \
  -S "$base/src/main/res" -S "$gen" "${res[@]}"

# The app's R in full (nested classes left open); every other package's R inherits its fields.
rm -rf "$src_r"; mkdir -p "$src_r"
app=com/dornevia/duanju/R.java
mkdir -p "$src_r/com/dornevia/duanju"
sed -E -e 's/public static final class/public static class/' "$rout/$app" > "$src_r/$app"
find "$rout" -name R.java ! -path "*/$app" | while read -r r; do
  rel=${r#$rout/}; pkg=$(dirname "$rel" | tr / .)
  mkdir -p "$src_r/$(dirname "$rel")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    grep -oE 'public static final class [A-Za-z_]+' "$r" | awk '{print "  public static final class "$5" extends com.dornevia.duanju.R."$5" { }"}'
    echo "}"
  } > "$src_r/$rel"
done
