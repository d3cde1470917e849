#!/usr/bin/env bash
# Makes R.java (the app's and each library's) and target/resources.ap_ with Debian's aapt, from
# src/main/AndroidManifest.xml, src/main/res and the res/ of every aar that deps unpacked.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
main=$app/../src/main
out=${1:-$app/target}
mkdir -p "$out/generated-sources/r"
args=() packages=()
for lib in "$app"/../deps/target/aar-res/*; do
  if [ -n "$(find "$lib/res" -type f 2>/dev/null | head -1)" ]; then
    args+=(-S "$lib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
