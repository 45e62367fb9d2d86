#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), run from the project root.

1. Unpacks each AAR in target/aars: its classes.jar and libs/*.jar go into target/classes (those
   of the AARs only the tests use, in target/test-aars, into target/test-classes).
2. Compiles the AARs' res/ and src/main/res with aapt2 and links them against the framework
   resources into target/app.ap_, writing R for com.zx.station and com.julanling.common (the
   common module, whose resources live in the same res/) and, for each AAR package, an R class
   with just that AAR's symbols.
3. Copies src/main/java, less the files the pom still leaves out, to target/kotlin-sources.
4. Writes the Robolectric test config into target/test-classes.
Usage: android.py FRAMEWORK_RES_APK LEFT_OUT_GLOBS
"""
import fnmatch, glob, os, re, shutil, subprocess, sys, zipfile

root = os.getcwd()
target = os.path.join(root, 'target')
framework, left_out = sys.argv[1], sys.argv[2] if len(sys.argv) > 2 else ''
classes = os.path.join(target, 'classes')
unpacked = os.path.join(target, 'aar-unpacked')
compiled = os.path.join(target, 'aapt')
gen = os.path.join(target, 'generated-sources', 'r')
for d in (classes, unpacked, compiled):
    os.makedirs(d, exist_ok=True)


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('.class') or name.endswith('.kotlin_module') or (not name.endswith('/') and not name.startswith('META-INF/')):
                z.extract(name, dest)


libs = []  # (package, R.txt, compiled zip)
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.isfile(jar):
                extract_jar(jar, classes)
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(out, 'res')
    zipped = None
    if os.path.isdir(res) and any(os.scandir(res)):
        zipped = os.path.join(compiled, name + '.zip')
        if not os.path.exists(zipped):
            subprocess.run(['aapt2', 'compile', '--dir', res, '-o', zipped], check=True)
    libs.append((package, os.path.join(out, 'R.txt'), zipped))

# AARs only the tests use: their classes go into target/test-classes.
main_aars = set(os.listdir(os.path.join(target, 'aars')))
for aar in sorted(glob.glob(os.path.join(target, 'test-aars', '*.aar'))):
    if os.path.basename(aar) not in main_aars:
        with zipfile.ZipFile(aar) as z:
            z.extract('classes.jar', os.path.join(unpacked, 'test'))
        extract_jar(os.path.join(unpacked, 'test', 'classes.jar'), os.path.join(target, 'test-classes'))

app_zip = os.path.join(compiled, 'app.zip')
if os.path.exists(app_zip):
    os.remove(app_zip)
subprocess.run(['aapt2', 'compile', '--dir', os.path.join(root, 'src/main/res'), '-o', app_zip], check=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
symbols = os.path.join(target, 'R.txt')
link = ['aapt2', 'link', '-I', framework, '--manifest', os.path.join(root, 'src/main/AndroidManifest.xml'),
        '--auto-add-overlay', '--java', gen, '--extra-packages', 'com.julanling.common:com.azhon.appupdate',
        '--output-text-symbols', symbols, '-o', os.path.join(target, 'app.ap_')]
if os.path.isdir(os.path.join(root, 'src/main/assets')):
    link += ['-A', os.path.join(root, 'src/main/assets')]
for _, _, zipped in libs:
    if zipped:
        link += ['-R', zipped]
link += ['-R', app_zip]
subprocess.run(link, check=True)

# R of each library package: that AAR's symbols with the linked ids.
ids = {}
for line in open(symbols, encoding='utf-8'):
    kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
    ids[(rtype, name)] = (kind, value)
written = {'com.zx.station', 'com.julanling.common', 'com.azhon.appupdate'}
for package, rtxt, _ in libs:
    if package in written or not os.path.isfile(rtxt):
        continue
    by_type = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in ids:
            by_type.setdefault(parts[1], set()).add(parts[2])
    if not by_type:
        continue
    written.add(package)
    lines = ['package %s;' % package, 'public final class R {']
    for rtype in sorted(by_type):
        lines.append('  public static final class %s {' % rtype)
        for name in sorted(by_type[rtype]):
            kind, value = ids[(rtype, name)]
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(gen, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')

# Sources in the build: src/main/java less the globs the pom leaves out (a glob starting with ! brings files back).
patterns = [p.strip() for p in left_out.replace('\n', ',').split(',') if p.strip()]
src = os.path.join(root, 'src/main/java')
copy = os.path.join(target, 'kotlin-sources')
shutil.rmtree(copy, ignore_errors=True)
for dirpath, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(dirpath, f), src)
        if any(fnmatch.fnmatch(rel, p.replace('**', '*')) for p in patterns if not p.startswith('!')) and \
                not any(fnmatch.fnmatch(rel, p[1:].replace('**', '*')) for p in patterns if p.startswith('!')):
            continue
        os.makedirs(os.path.join(copy, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(src, rel), os.path.join(copy, rel))

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src/main/AndroidManifest.xml'))
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'app.ap_'))
    f.write('android_custom_package=com.zx.station\n')
