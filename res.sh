#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs, links all resources with Debian's
# aapt into R classes and target/resources.ap_, and makes the stub server's hosts file and
# certificate. Arguments: java.home, keystore password.
set -e
cd target
rm -rf aar generated-sources/r && mkdir -p aar classes assets generated-sources/r
res=() pkgs=()
for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' -d classes; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# The AARs' resources are written for aapt2; three patches make them readable by aapt v1.
find aar -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s{<attr\b[^>]*>}{my $t = $&; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t}ge' {} +
find aar -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F resources.ap_
# The stub server's host names point at this machine, with a certificate the app trusts.
echo "127.0.0.1 localhost www.ownerapp.example api.restaurant.example" > hosts
[ -f stub.p12 ] || "$1/bin/keytool" -genkeypair -keystore stub.p12 -storetype PKCS12 -storepass "$2" \
  -alias stub -keyalg RSA -validity 3650 -dname CN=www.ownerapp.example \
  -ext SAN=dns:www.ownerapp.example,dns:api.restaurant.example
