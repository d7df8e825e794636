#!/bin/bash
# Dev aid (not run by the build) for joining the BaseActivity cycle.
# Java trial: like trial.sh, but Kotlin files that fail are left out (rounds until kotlinc is clean)
# so that javac runs and reports the Java errors. Java errors that name a left-out Kotlin class are noise.
# Usage: trial-java.sh [grep-regex-of-paths]
cd "$(git rev-parse --show-toplevel)" || exit 1
cp compile-excludes.txt /tmp/ce.$$
{ grep -E '^#' /tmp/ce.$$; cat tools/library-copies.txt; } > compile-excludes.txt
: > target-trial.kotlin-out
for i in 1 2 3 4 5 6; do
  MAVEN_OPTS=-Xmx3g mvn -B -o -q compile > target-trial.log 2>&1 && break
  kt=$(grep -E '^\[ERROR\] (file:|/).*\.kt:' target-trial.log | sed -E 's|^\[ERROR\] (file://)?||; s|.*/staged-src/||; s|:[0-9]+:[0-9]+.*||' | sort -u)
  [ -z "$kt" ] && break
  echo "$kt" >> compile-excludes.txt; echo "$kt" >> target-trial.kotlin-out
done
cp /tmp/ce.$$ compile-excludes.txt; rm -f /tmp/ce.$$
grep -E '^\[ERROR\] (file:|/).*\.java' target-trial.log | sed -E 's|^\[ERROR\] (file://)?||; s|.*/staged-src/||' | sort -u > target-trial.errors
echo "Kotlin files left out for this trial: $(sort -u target-trial.kotlin-out | wc -l) (list: target-trial.kotlin-out)"
echo "java errors: $(wc -l < target-trial.errors)"
echo "errors per file:"; sed -E 's|:\[[0-9,]+\].*||; s|:[0-9]+:.*||' target-trial.errors | sort | uniq -c | sort -rn | grep -E "${1:-.}" | head -60
[ -n "$1" ] && { echo "--- errors in matching files:"; grep -E "$1" target-trial.errors | head -300; }
exit 0
