#!/usr/bin/env python3
"""The Android side of the build, run by tools/prepare.groovy after it unpacks the AARs.

  android.py            links the sources that compile (src/main/java less tools/pending.txt)
                        into target/src, and runs aapt: target/resources.ap_ for Robolectric,
                        R in target/generated-sources/r, test_config.properties for the tests
  android.py --res DIR  only aapt, into DIR/resources.ap_ and DIR/r (used by tools/try.py)

aapt links src/main/res first, then each AAR's res. The app's R is com.cydanix.R; every other
package that the code or an AAR reads R from gets an R whose classes extend the app's, so all of
them hold the same ids. Debian's aapt is aapt 1, so each AAR's res is first put in its syntax.
"""
import os, re, subprocess, sys, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
TARGET = os.path.join(ROOT, 'target')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.cydanix'


def to_aapt1(res):
    """aapt 1 reads only the older resource syntax: <id> tags become <item type="id">, each
    <macro> is put in where it is used, an attr named twice in one declare-styleable is named
    once, android: attrs there lose the format that aapt won't redefine, layouts' ids are all
    @+id, a dimen given in percent is a fraction item, and android:lStar (Android 12) is read as
    the library's own lStar. Folders for Android 11 and newer are left out, as framework-res.apk
    is Android 10's."""
    for d in os.listdir(res):
        if re.search(r'-v(3\d|[4-9]\d)\b', d):
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    macros = {}
    for f in files:
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()

    def dedupe(block):
        seen = set()
        block = re.sub(r'<attr format="[^"]+" name="(android:[^"]+)"', r'<attr name="\1"', block.group(0))

        def once(m):
            if m.group(1) in seen:
                return ''
            seen.add(m.group(1))
            return m.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>\s*', once, block)

    for f in files:
        t = o = open(f, encoding='utf-8').read()
        folder = os.path.basename(os.path.dirname(f))
        if folder.startswith('values'):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = t.replace('<attr name="android:lStar"/>', '')
            t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', t)
            t = re.sub(r'(?s)<declare-styleable\b[^>]*>.*?</declare-styleable>', dedupe, t)
        elif folder.startswith('layout'):
            t = t.replace('"@id/', '"@+id/')
        for _ in range(5):
            if '@macro/' not in t:
                break
            t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if t != o:
            open(f, 'w', encoding='utf-8').write(t)


def libraries():
    """(res folder, package) of each AAR, in class path order."""
    out = []
    for lib in open(os.path.join(TARGET, 'aar/libraries.txt')).read().split():
        res = os.path.join(lib, 'res')
        stamp = os.path.join(lib, '.aapt1')
        if os.path.isdir(res) and not os.path.exists(stamp):
            to_aapt1(res)
            open(stamp, 'w').close()
        pkg = None
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            pkg = m and m.group(1)
        out.append((res if os.path.isdir(res) else None, pkg))
    return out


def read_pending():
    path = os.path.join(ROOT, 'tools/pending.txt')
    if not os.path.exists(path):
        return set()
    return {l.strip() for l in open(path) if l.strip() and not l.startswith('#')}


def link_tree(dest, pending):
    shutil.rmtree(dest, ignore_errors=True)
    for dp, _, fs in os.walk(JAVA):
        for f in fs:
            src = os.path.join(dp, f)
            rel = os.path.relpath(src, JAVA)
            if rel in pending:
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            os.symlink(src, os.path.join(dest, rel))


def r_packages():
    """Packages that the code reads R from: imports of X.R, X.R.type uses, and the files that use
    their own package's R."""
    pkgs = set()
    own = re.compile(r'(?<![\w.])R\.(anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|'
                     r'mipmap|plurals|raw|string|style|styleable|xml)\.')
    for dp, _, fs in os.walk(JAVA):
        for f in fs:
            if not f.endswith(('.kt', '.java')):
                continue
            t = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            pkgs.update(re.findall(r'(?m)^import\s+([\w.]+)\.R\s*;?\s*$', t))
            pkgs.update(m[:-1] for m in re.findall(r'\b((?:[a-z]\w*\.)+)R\.[a-z]+\.', t))
            if own.search(t):
                m = re.search(r'(?m)^package\s+([\w.]+)', t)
                if m:
                    pkgs.add(m.group(1))
    return pkgs


def aapt(out):
    """Links the resources into out/resources.ap_ and writes R into out/r."""
    libs = libraries()
    gen = os.path.join(out, 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(out, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', gen, '-F', apk, '-S', RES]
    for res, _ in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write('\n'.join(l for l in p.stderr.splitlines() if 'libpng warning' not in l) + '\n')
        sys.exit('aapt failed')
    app_r = os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    text = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', text)
    text = re.sub(r'(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)',
                  r'\1\n        public static final int ColorStateListItem_android_lStar = \2;', text, count=1)
    open(app_r, 'w', encoding='utf-8').write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    pkgs = (r_packages() | {p for _, p in libs if p}) - {APP_PACKAGE, 'android', 'com.android.internal'}
    for pkg in sorted(pkgs):
        d = os.path.join(gen, pkg.replace('.', '/'))
        os.makedirs(d, exist_ok=True)
        body = ''.join(f'    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        open(os.path.join(d, 'R.java'), 'w').write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
    return apk


def main():
    if len(sys.argv) > 2 and sys.argv[1] == '--res':
        aapt(sys.argv[2])
        return
    link_tree(os.path.join(TARGET, 'src'), read_pending())
    gen = os.path.join(TARGET, 'generated-sources')
    apk = aapt(gen)
    cfg = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, 'w').write(f'android_merged_manifest={MANIFEST}\nandroid_merged_resources={RES}\n'
                         f'android_merged_assets={ASSETS}\nandroid_resource_apk={apk}\n'
                         f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
