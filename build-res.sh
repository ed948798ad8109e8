#!/usr/bin/env bash
# Unpacks the AAR libraries (classes onto the class path, res for aapt) and makes R and the
# resources apk with Debian's aapt. Called by Maven at generate-sources: build-res.sh TARGET CLASSES
set -euo pipefail
target=$1 classes=$2
cd "$(dirname "$0")"
mkdir -p "$classes" "$target/generated-sources/r"
res_args=() packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar) dir="$target/aars/$name"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$classes"
  done
  # Material's res need aapt2; its classes used here read no R.
  if [[ $name != material-* && -d $dir/res && -n $(ls -A "$dir/res") ]]; then
    # aapt v1 does not know aapt2's <id name="x"/> form.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id(\s+name=)/<item type="id"\1/g; s#</id>#</item>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.apk"
