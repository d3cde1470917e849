#!/usr/bin/env bash
# Unzips each aar's classes.jar (and libs/*.jar) into target/classes, so the deps jar carries them,
# and keeps each aar's res/ and manifest under target/aar-res/<name>/ for aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-res && mkdir -p aar-res classes
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  work=aar-res/$name
  mkdir -p "$work"
  unzip -qo "$aar" -d "$work"
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes
  done
  rm -rf "$work"/classes.jar "$work"/libs
done
