# Builds the app, links its resources under R.java's ids, and runs the tests.
set -e
mvn -q dependency:copy-dependencies
awk '/final class/{t=$(NF-1)}/static int/{printf "com.ralnerex.science17503:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science17503/R.java >target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I target/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
mkdir -p target/test-classes
unzip -oq target/dependency/monitor-*.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn -q test
