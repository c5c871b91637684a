#!/usr/bin/env python3
"""Android build step for Maven (run by exec-maven-plugin in generate-sources).

Inputs: two files written by maven-dependency-plugin:build-classpath, listing the resolved
AAR files (main = compile/runtime scope, test = test scope), separated by the path separator.
It
  1. unpacks every AAR into target/aar/<groupId>_<artifactId>_<version>/ (once),
  2. copies the classes of classes.jar and libs/*.jar into target/classes (main AARs) or
     target/test-classes (test-only AARs), so that javac, kotlinc and surefire see them,
  3. drops format="..." from <attr name="android:..."> in library values (aapt v1 refuses it),
  4. runs aapt v1: R.java (non-final ids) for the app package, R.txt, and the resource apk,
  5. writes an R.java for every library package that has an R.txt, holding only that
     library's symbols with the app's ids (what the Android Gradle plugin does),
  6. writes com/android/tools/test_config.properties for Robolectric.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile

p = argparse.ArgumentParser()
p.add_argument('--aars', required=True)
p.add_argument('--test-aars', required=True)
p.add_argument('--manifest', required=True)
p.add_argument('--res', required=True)
p.add_argument('--assets', default='')
p.add_argument('--package', required=True)
p.add_argument('--build-dir', required=True)
p.add_argument('--repo', default='', help='the local Maven repository (names the unpack folders by groupId)')
p.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
p.add_argument('--aapt', default='aapt')
p.add_argument('--min-sdk', default='21')
p.add_argument('--target-sdk', default='29')
a = p.parse_args()

B = a.build_dir
AAR_DIR = os.path.join(B, 'aar')
GEN = os.path.join(B, 'generated-sources', 'aapt')
RTXT_DIR = os.path.join(B, 'aapt')
APK = os.path.join(B, 'resources.ap_')

def read_list(f):
    if not os.path.exists(f):
        return []
    s = open(f).read().strip()
    return [x for x in s.split(os.pathsep) if x]

def unpack_name(aar):
    repo = os.path.abspath(a.repo) + os.sep if a.repo else None
    if repo and os.path.abspath(aar).startswith(repo):
        parts = os.path.relpath(aar, repo).split(os.sep)  # group/path/artifact/version/file
        return '.'.join(parts[:-3]) + '_' + parts[-3] + '_' + parts[-2]
    return os.path.basename(aar)[:-4]

def unpack(aar):
    d = os.path.join(AAR_DIR, unpack_name(aar))
    stamp = os.path.join(d, '.unpacked')
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        sanitize(d)
        open(stamp, 'w').close()
    return d

ATTR_FMT = re.compile(r'(<attr\b[^>]*?\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"|(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]*")')
def sanitize(d):
    res = os.path.join(d, 'res')
    for root, _, files in os.walk(res):
        if not os.path.basename(root).startswith('values'):
            continue
        for f in files:
            fp = os.path.join(root, f)
            s = open(fp, encoding='utf-8').read()
            t = ATTR_FMT.sub(lambda m: m.group(1) if m.group(1) else m.group(2) + m.group(3), s)
            if t != s:
                open(fp, 'w', encoding='utf-8').write(t)

def copy_classes(d, dest):
    jars = [os.path.join(d, 'classes.jar')]
    libs = os.path.join(d, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        if not os.path.exists(j):
            continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith('/') or n.upper().startswith('META-INF/MANIFEST') or n == 'module-info.class':
                    continue
                z.extract(n, dest)

def manifest_package(d):
    m = os.path.join(d, 'AndroidManifest.xml')
    mm = re.search(r'\bpackage\s*=\s*"([^"]+)"', open(m, encoding='utf-8').read()) if os.path.exists(m) else None
    return mm.group(1) if mm else None

main = [unpack(x) for x in read_list(a.aars)]
test = [unpack(x) for x in read_list(a.test_aars) if x not in read_list(a.aars)]
for d in main:
    copy_classes(d, os.path.join(B, 'classes'))
for d in test:
    copy_classes(d, os.path.join(B, 'test-classes'))

# --- aapt: app res first (highest priority), then libraries in Maven's order
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN); os.makedirs(RTXT_DIR, exist_ok=True)
cmd = [a.aapt, 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
       '--min-sdk-version', a.min_sdk, '--target-sdk-version', a.target_sdk,
       '-M', a.manifest, '-I', a.framework, '-J', GEN, '-F', APK,
       '--output-text-symbols', RTXT_DIR]
if os.path.isdir(a.res):
    cmd += ['-S', a.res]
if a.assets and os.path.isdir(a.assets):
    cmd += ['-A', a.assets]
for d in main:
    r = os.path.join(d, 'res')
    if os.path.isdir(r) and os.listdir(r):
        cmd += ['-S', r]
subprocess.run(cmd, check=True)

# --- library R classes from the app's R.txt, filtered by each library's R.txt
app = {}
for line in open(os.path.join(RTXT_DIR, 'R.txt')):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        app[(parts[1], parts[2])] = (parts[0], parts[3].strip())
symbols = {}  # library package -> [(type, name)] in R.txt order, merged over AARs sharing a package
for d in main:
    pkg, rtxt = manifest_package(d), os.path.join(d, 'R.txt')
    if not pkg or pkg == a.package or not os.path.exists(rtxt):
        continue
    seen = symbols.setdefault(pkg, [])
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) >= 3 and (parts[1], parts[2]) in app and (parts[1], parts[2]) not in seen:
            seen.append((parts[1], parts[2]))
for pkg, syms in symbols.items():
    if not syms:
        continue
    by_type = {}
    for t, name in syms:
        by_type.setdefault(t, []).append((name,) + app[(t, name)])
    out = ['/* Generated by tools/android_resources.py from R.txt. */', f'package {pkg};', '',
           'public final class R {']
    for t in sorted(by_type):
        out.append(f'    public static final class {t} {{')
        for name, jtype, val in by_type[t]:
            out.append(f'        public static {jtype} {name} = {val};')
        out.append('    }')
    out.append('}')
    pd = os.path.join(GEN, *pkg.split('.'))
    os.makedirs(pd, exist_ok=True)
    open(os.path.join(pd, 'R.java'), 'w').write('\n'.join(out) + '\n')

# --- Robolectric's build-system properties
tc = os.path.join(B, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={os.path.abspath(a.manifest)}\n')
    f.write(f'android_resource_apk={os.path.abspath(APK)}\n')
    f.write(f'android_custom_package={a.package}\n')
print(f'android_resources: {len(main)} main AARs, {len(test)} test AARs, {sum(1 for v in symbols.values() if v)} library R classes')
