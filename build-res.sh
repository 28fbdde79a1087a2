#!/usr/bin/env bash
# Build step run by maven-antrun in generate-sources: unpacks the AAR dependencies onto the class
# path (target/classes, target/test-classes) and makes R and the resource apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 aar folder, $2 classes folder
  for aar in "$T/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aars/x/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
      if [ -d "$d/res" ]; then
        find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#"@id/#"@+id/#g'
        find "$d/res" -path '*values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
          's{(<declare-styleable\b.*?</declare-styleable>)}{ my $s=$1; $s =~ s{(<attr\b[^>]*>)}{ my $a=$1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a }ge; $s }gse'
      fi
    fi
    mkdir -p "$2"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qq -o "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    done
    echo "$d"
  done
}
unpack main "$T/classes" > "$T/aars/main.list"
unpack test "$T/test-classes" > /dev/null
if grep -rqs 'android/support/' "$T/classes/com/scwang"; then
  java -cp "${TOOL_CP:?run through maven}" build-tools/Jetify.java "$T/classes/com/scwang"
fi
args=(-S src/main/res) pkgs=()
while read -r d; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$T/aars/main.list"
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${args[@]}" \
  -A src/main/assets --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/app-resources.ap_"
