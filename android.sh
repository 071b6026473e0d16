#!/bin/sh -e
# What Maven can't do: unpack the AARs, link resources with aapt2, compile Capacitor.
npm ci
mvn -q dependency:copy-dependencies
c=../node_modules/@capacitor/android/capacitor/src/main
m=../src/main
cd target
for a in dependency/*.aar; do
  unzip -qo $a -d $a.d
  unzip -qo $a.d/classes.jar -d classes
  p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a.d/AndroidManifest.xml)
done
for r in dependency/*/res $c/res $m/res; do
  aapt2 compile --dir $r -o $((i+=1)).zip
done
awk '/ class /{t=$5} / int /{print "com.sylarex.apps.app76586:" t "/" $4 " = " $6}' \
  $m/java/com/sylarex/apps/app76586/R.java | sed 's/;//; /style/s/_/./g' > ids
aapt2 link -o app.ap_ -I dependency/android-all-*.jar --manifest $m/AndroidManifest.xml -A $m/assets -A $c/assets \
  --stable-ids ids --java gen --custom-package com.getcapacitor.android --extra-packages ${p#:} *.zip
javac -d classes -cp "classes:dependency/*" $(find $c/java gen -name '*.java')
