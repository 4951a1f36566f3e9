#!/bin/sh -e
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied all AARs to target/aar.
# 1) unpack each AAR, put its classes.jar (+ libs/*.jar) on the class path by extracting them into target/classes
# 2) aapt: R.java for the app package and every AAR package, plus the resources apk Robolectric loads
cd target
for a in aar/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; for j in $d/classes.jar $d/libs/*.jar; do [ ! -f $j ] || unzip -qo $j -d classes; done; done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml  # aapt2-only <id> tag (lifecycle>=2.3, savedstate>=1.1)
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(ls -d aar/*/res | sed 's/^/-S /') \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages $(for d in aar/*/; do [ -s $d/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml; done | paste -sd:)
