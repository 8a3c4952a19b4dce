#!/usr/bin/env bash
# Run by the pom in generate-sources: android-prep.sh <package> <target dir>
#  1. the source set: src/main/java less the files and folders named in build/out-list.txt (or $OUTLIST) -> target/src-in
#  2. every AAR's classes.jar and libs/*.jar -> target/classes (the class path of kotlinc, javac, surefire, exec)
#  3. aapt v1 fix-ups on the AARs' res/ and on a copy of src/main/res, then one aapt run: R.java + resources.ap_
#  4. an R for every library and extra package, inheriting the app's R (same ids)
#  5. test_config.properties for Robolectric
set -euo pipefail
pkg=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  echo "prep.sh: needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi
# R packages the code imports besides its own and the AARs'
extra="org.pelnenex.android com.pelleza.link tech.welraria.player"

# 1. sources
rm -rf "$target/src-in"
mkdir -p "$target/src-in" "$target/android"
(cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$target/android/all-sources.txt"
awk 'NR == FNR { sub(/#.*/, ""); gsub(/[ \t\r]+/, ""); sub(/\/$/, ""); if ($0 != "") out[$0] = 1; next }
     { p = $0; if (p in out) next; n = split(p, a, "/"); d = ""; skip = 0
       for (i = 1; i < n; i++) { d = (i == 1 ? a[1] : d "/" a[i]); if (d in out) { skip = 1; break } }
       if (!skip) print p }' "${OUTLIST:-$base/build/out-list.txt}" "$target/android/all-sources.txt" > "$target/android/sources.txt"
(cd "$base/src/main/java" && xargs -a "$target/android/sources.txt" cp --parents -t "$target/src-in")
# the Hilt component lists the @InstallIn modules and entry points of the files in the build (build/hilt-component.py)
c=$target/src-in/org/pelnenex/android/activity/activity/STApplication_HiltComponents.java
[ -f "$c" ] && python3 "$base/build/hilt-component.py" --sources "$target/android/sources.txt" --component "$c"
# classes of sources that left the build (or moved) must not linger from an earlier build
rm -rf "$target/classes/org/pelnenex" "$target/classes/com/pelleza" "$target/classes/com/selmemex" "$target/classes/tech/welraria"
echo "prep.sh: $(wc -l < "$target/android/sources.txt") of $(wc -l < "$target/android/all-sources.txt") source files in the build"

# 2. AAR classes
mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
  d="$target/aar/$(basename "$f" .aar)"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$target/classes"; done
    touch "$d/.done"
  fi
done

# 3. resources
attrs="$target/android/framework-attrs.txt"
[ -s "$attrs" ] || aapt dump resources "$fw" | perl -ne 'print "$1\n" if m{android:attr/(\w+):}' | sort -u > "$attrs"
rm -rf "$target/android/app-res"
mkdir -p "$target/android/app-res"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$target/android/app-res/"
resdirs=("$target/android/app-res")
fresh=("$target/android/app-res")   # the copies made now: only these need the fix-ups
for d in $(ls -d "$target"/aar/*/res 2>/dev/null | sort); do
  [ -f "$d/../.fixed" ] || { rm -rf "$d.fixed"; cp -r "$d" "$d.fixed"; fresh+=("$d.fixed"); }
  resdirs+=("$d.fixed")
done
find "${fresh[@]}" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
# fix-ups that aapt v1 needs (aapt2-only syntax, attributes newer than API 29)
find "${fresh[@]}" -name '*.xml' -print0 | ATTRS="$attrs" perl -0777 -e '
  my %known; { local $/ = "\n"; open my $fh, "<", $ENV{ATTRS} or die; while (<$fh>) { chomp; $known{$_} = 1 } }
  local $/ = "\0"; my @files = map { chomp; $_ } <STDIN>; local $/;
  my %macro;
  for my $f (@files) { next unless $f =~ m{/values[^/]*/}; open my $h, "<", $f; my $t = <$h>;
    while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $macro{$1} = $2 } }
  for my $f (@files) {
    open my $h, "<", $f; my $t = <$h>; close $h; my $o = $t;
    for (1..3) { $t =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge }
    $t =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}sg;
    $t =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $t =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $t =~ s{<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
    $t =~ s{<attr\s+format="[^"]*"\s+name="(android:\w+)"}{<attr name="$1"}g;
    $t =~ s{(<attr\s+name="android:\w+")\s+format="[^"]*"}{$1}g;
    $t =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+)\s*</dimen>}{<item type="dimen" format="float" name="$1">$2</item>}g;
    $t =~ s{<attr\s+name="android:(\w+)"\s*/>}{$known{$1} ? $& : "<attr name=\"android_$1\" format=\"string\"/>"}ge;
    $t =~ s{\s+android:(\w+)="[^"]*"}{$known{$1} ? $& : ""}ge;
    $t =~ s{\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>}{$known{$1} ? $& : ""}ge;
    $t =~ s{"\@id/}{"\@+id/}g unless $f =~ m{/values[^/]*/};
    if ($t ne $o) { open my $w, ">", $f; print $w $t; close $w }
  }'
for d in "${fresh[@]:1}"; do touch "$d/../.fixed"; done
man="$target/android/AndroidManifest.xml"
perl -0777 -pe "s{<manifest\\b(?![^>]*\\bpackage=)}{<manifest package=\"$pkg\"}; s{(<manifest\\b[^>]*>)}{\$1\n    <uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"34\"/>} unless m{<uses-sdk}" \
  "$base/src/main/AndroidManifest.xml" > "$man"
ATTRS="$attrs" perl -0777 -i -pe 'BEGIN { local $/ = "\n"; open my $fh, "<", $ENV{ATTRS}; while (<$fh>) { chomp; $k{$_} = 1 } }
  s{\s+android:(\w+)="[^"]*"}{$k{$1} ? $& : ""}ge' "$man"
args=()
for d in "${resdirs[@]}"; do [ -d "$d" ] && args+=(-S "$d"); done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$man" -I "$fw" "${args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" -F "$target/android/resources.ap_"

# 4. R classes: the app's, made inheritable, and one per library/extra package
appr="$target/generated-sources/r/${pkg//.//}/R.java"
perl -i -pe 's/public static final class (\w+)/public static class $1/' "$appr"
types=$(perl -ne 'print "$1 " if /public static class (\w+)/' "$appr")
libs=$(for m in "$target"/aar/*/AndroidManifest.xml; do
  [ -d "$(dirname "$m")/res" ] && perl -0777 -ne 'print "$1\n" if /<manifest[^>]*\bpackage="([^"]+)"/s' "$m"; done)
for p in $(printf '%s\n' $libs $extra | sort -u); do
  [ "$p" = "$pkg" ] && continue
  f="$target/generated-sources/r/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R { private R() {}"
    for t in $types; do echo "  public static class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$f"
done

# 5. Robolectric's build-system properties
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$man
android_resource_apk=$target/android/resources.ap_
android_custom_package=$pkg
EOF
