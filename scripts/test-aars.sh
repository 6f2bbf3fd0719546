#!/usr/bin/env bash
# Puts the classes of the test-only AARs (androidx.test, which Robolectric brings) on the test class path.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/test-classes
for aar in target/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  dir="target/aars-test/$(basename "$aar" .aar)"
  mkdir -p "$dir"
  unzip -qq -o "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qq -o "$dir/classes.jar" -d target/test-classes -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]
done
exit 0
