#!/usr/bin/env python3
"""Compiles and runs some tests against the last whole build (target/snapshot), without Maven.

  tools/trytest.py TEST.kt... [-- MAIN-PATHS...]

The tests (src/test/kotlin files) are compiled with the given main files (changed or newly landed
ones, as for tools/try.py) on top of target/snapshot, then run with JUnit (Robolectric as in Maven).
"""
import os, shutil, subprocess, sys, tempfile, re
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import android
import pending as P
import importlib.util
_spec = importlib.util.spec_from_file_location('trytool', os.path.join(os.path.dirname(os.path.abspath(__file__)), 'try.py'))
T = importlib.util.module_from_spec(_spec)
_spec.loader.exec_module(T)


def main():
    args = sys.argv[1:]
    if not args:
        sys.exit(__doc__)
    tests, mains = (args[:args.index('--')], args[args.index('--') + 1:]) if '--' in args else (args, [])
    testcp = open('/work/notes/testcp.txt').read().strip()
    work = tempfile.mkdtemp(prefix='trytest-', dir=P.TARGET)
    try:
        android.aapt(work)
        cp = P.SNAPSHOT + ':' + open(os.path.join(P.TARGET, 'classpath.txt')).read().strip()
        errors = T.compile_set(T.files_of(mains), work, cp)
        for f, lines in sorted(errors.items()):
            print(f'--- {f}\n' + '\n'.join(lines[:40]))
        if errors:
            sys.exit('main files fail')
        main_out = os.path.join(work, 'main-classes')
        os.rename(os.path.join(work, 'classes'), main_out)
        tout = os.path.join(work, 'test-classes')
        full = ':'.join([main_out, cp, testcp])
        srcs = [os.path.abspath(t) for t in tests]
        p = subprocess.run(['java', '-Xmx3g', '-cp', P.compiler_classpath(), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                            '-d', tout, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-cp', full] + srcs,
                           capture_output=True, text=True)
        if p.returncode != 0:
            sys.exit(p.stdout + p.stderr)
        cfg = os.path.join(tout, 'com', 'android', 'tools')
        os.makedirs(cfg, exist_ok=True)
        conf = open(os.path.join(P.TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')).read()
        conf = '\n'.join('android_resource_apk=' + os.path.join(work, 'resources.ap_') if l.startswith('android_resource_apk=')
                         else l for l in conf.splitlines())
        open(os.path.join(cfg, 'test_config.properties'), 'w').write(conf + '\n')
        names = []
        for s in srcs:
            if not s.endswith('Test.kt'):
                continue
            pkg = re.search(r'^package\s+([\w.]+)', open(s).read(), re.M)
            names.append((pkg.group(1) + '.' if pkg else '') + os.path.basename(s).rsplit('.', 1)[0])
        res = os.path.join(P.ROOT, 'src', 'test', 'resources')
        p = subprocess.run(['java', '-Xmx3g', '--add-opens=java.base/java.io=ALL-UNNAMED', '-Drobolectric.usePreinstrumentedJars=false', '-cp',
                            ':'.join([tout, res, full]), 'org.junit.runner.JUnitCore'] + names, text=True)
        sys.exit(p.returncode)
    finally:
        shutil.rmtree(work, ignore_errors=True)


if __name__ == '__main__':
    main()
