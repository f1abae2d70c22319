#!/bin/bash
# Makes the R classes and the resource table (res.apk) with Debian's aapt, from ../src/main/res and
# the res of every unpacked AAR (../deps/target/aar/*), linked against Debian's framework-res.apk.
# R is written for the app's package, the other packages the code imports it from, and each
# library's package (the libraries' own code reads its R at run time).
# The R sources are compiled here into <build dir>/classes, where the compilers of the app find them.
# Usage: gen-r.sh <build dir> [<dir of ready compiled R classes to use instead>]
set -e
here=$(cd "$(dirname "$0")" && pwd); root=$(dirname "$here"); out=$1; snap=$2
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r" "$out/classes"
if [ -n "$snap" ]; then cp -r "$snap"/. "$out/classes/"; exit 0; fi
args=(); pkgs=com.norvirex.rca:com.norvirex.android:io.castled.android.notifications
[ -d "$root/src/main/res" ] && args+=(-S "$root/src/main/res")
for d in "$root"/deps/target/aar/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 knows no <id> tag (newer libraries write ids that way): copy the res with <item type="id">.
  lib="$out/lib-res/$(basename "$d")"; rm -rf "$lib"; mkdir -p "$lib"; cp -r "$d/res" "$lib/"
  find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  args+=(-S "$lib/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -A "$root/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk "${args[@]}" \
  --extra-packages "$pkgs" -J "$out/generated-sources/r" -F "$out/res.apk"
# BuildConfig, as Android's build writes it for the app.
mkdir -p "$out/generated-sources/r/com/norvirex/norvirex"
cat > "$out/generated-sources/r/com/norvirex/norvirex/BuildConfig.java" <<'JAVA'
package com.norvirex.norvirex;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.norvirex.norvirex";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String WEBSITE_URL = "https://norvirex.com";
}
JAVA
javac -nowarn -J-Xmx4g -encoding UTF-8 -d "$out/classes" $(find "$out/generated-sources/r" -name R.java -o -name BuildConfig.java)
