#!/bin/bash
# Build step run by Maven (generate-sources), from the project folder:
# - unpacks the AARs that Maven copied to target/aar and target/aar-test, putting their classes
#   in target/classes (test-only ones in target/test-classes);
# - compiles the app's and the AARs' resources with Debian's aapt into the R classes
#   (target/generated-sources/r) and the resource package target/app.ap_, assets included;
# - makes the question database asset from src/main/db/jlpt.sql with sqlite3.
# Usage: prepare.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
t=target
trap "rm -rf $t/aar $t/aar-test" EXIT  # copy-dependencies never deletes old versions

rm -rf $t/unpacked $t/generated-sources/r
mkdir -p $t/unpacked $t/generated-sources/r $t/classes $t/test-classes

res=()
packages=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/unpacked/$name
    [ -d "$dir" ] && continue
    unzip -q -o "$aar" -d "$dir"
    dest=$t/classes
    [ -f "$t/aar/$name.aar" ] || dest=$t/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] && [ "$dest" = $t/classes ]; then
        # Forms that aapt v1 cannot read: <id/> in values, a format on android: attributes
        # inside declare-styleable, and forward @id references in layouts.
        find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
            's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
             s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
             s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

rm -rf $t/assets
mkdir -p $t/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $t/assets/
sqlite3 -bail $t/assets/f678a4cef703a65597d8f57cf < src/main/db/jlpt.sql
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -A $t/assets \
    -J $t/generated-sources/r -F $t/app.ap_
