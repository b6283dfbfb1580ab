#!/usr/bin/env python3
"""Compiles some files of src/main/java against the last whole build (target/snapshot), fast.

  tools/try.py PATH...          compile these files (folders: every file in them), print errors
  tools/try.py --land PATH...   the same, dropping the files that fail until the rest compiles,
                                then take the rest off tools/pending.txt

Give the pending files you want in, and every file you changed that is already in the build.
stubs/ and R (aapt is run on src/main/res as it is now) are always compiled with them.
"""
import os, shutil, subprocess, sys, tempfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import android
import pending as P


def files_of(paths):
    out = set()
    for p in paths:
        p = os.path.abspath(p)
        if os.path.isdir(p):
            for dp, _, fs in os.walk(p):
                out.update(os.path.join(dp, f) for f in fs if f.endswith(('.kt', '.java')))
        elif os.path.exists(p):
            out.add(p)
        else:
            sys.exit(f'no such file: {p}')
    return {os.path.relpath(f, P.JAVA) for f in out}


def compile_set(rels, work, cp):
    """Returns {file: [error lines]} for the files that fail."""
    out = os.path.join(work, 'classes')
    shutil.rmtree(out, ignore_errors=True)
    srcs = [os.path.join(P.JAVA, r) for r in sorted(rels)]
    args = ['-d', out, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-Xno-call-assertions',
            '-Xno-param-assertions', '-Xfriend-paths=' + P.SNAPSHOT, '-module-name', 'cydanix-app', '-cp', cp] + srcs + [os.path.join(P.ROOT, 'stubs'), os.path.join(work, 'r')]
    argfile = os.path.join(work, 'kotlinc.args')
    open(argfile, 'w').write('\n'.join('"%s"' % a for a in args))
    p = subprocess.run(['java', '-Xmx3g', '-Xss8m', '-cp', P.compiler_classpath(),
                        'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile], capture_output=True, text=True, cwd=P.ROOT)
    errors = collect(p.stdout + p.stderr)
    if p.returncode != 0 and not errors:
        sys.exit(p.stdout + p.stderr)
    if errors:
        return errors
    java = [s for s in srcs if s.endswith('.java')]
    java += [os.path.join(dp, f) for base in (os.path.join(P.ROOT, 'stubs'), os.path.join(work, 'r'))
             for dp, _, fs in os.walk(base) for f in fs if f.endswith('.java')]
    if java:
        argfile = os.path.join(work, 'javac.args')
        open(argfile, 'w').write('\n'.join(java))
        p = subprocess.run(['javac', '-J-Xmx2g', '-nowarn', '-Xmaxerrs', '100000', '--release', '17', '-proc:none',
                            '-d', out, '-cp', out + ':' + cp, '@' + argfile], capture_output=True, text=True, cwd=P.ROOT)
        errors = collect(p.stdout + p.stderr)
        if p.returncode != 0 and not errors:
            sys.exit(p.stdout + p.stderr)
    return errors


def collect(log):
    """Error lines by file: src/main/java-relative, or ROOT-relative for stubs/ and R."""
    errors = {}
    for line in log.splitlines():
        if ': error:' not in line:
            continue
        path = os.path.abspath(os.path.join(P.ROOT, line.split(':', 1)[0].replace('file://', '')))
        if not path.endswith(('.kt', '.java')):
            continue
        rel = os.path.relpath(path, P.JAVA)
        if rel.startswith('..'):
            rel = os.path.relpath(path, P.ROOT)
        errors.setdefault(rel, []).append(line)
    return errors


def main():
    args = sys.argv[1:]
    land = '--land' in args
    paths = [a for a in args if a != '--land']
    if not paths:
        sys.exit(__doc__)
    rels = files_of(paths)
    if not os.path.isdir(P.SNAPSHOT):
        sys.exit('target/snapshot is missing: run tools/pending.py --keep first')
    work = tempfile.mkdtemp(prefix='try-', dir=P.TARGET)
    try:
        android.aapt(work)
        cp = P.SNAPSHOT + ':' + open(os.path.join(P.TARGET, 'classpath.txt')).read().strip()
        dropped = set()
        while True:
            errors = compile_set(rels - dropped, work, cp)
            for f, lines in sorted(errors.items()):
                print(f'--- {f}')
                print('\n'.join(lines[:40]))
            outside = [f for f in errors if f not in rels]
            if outside:
                sys.exit(f'errors outside the given files (stubs/ or R?): {outside}')
            print(f'{len(rels - dropped) - len(errors)} of {len(rels - dropped)} files compile', flush=True)
            if not land or not errors:
                break
            dropped |= set(errors)
        if land:
            ok = rels - dropped
            before = P.read_list()
            P.locked(lambda now: now - ok)
            print(f'landed {len(before & ok)} files off tools/pending.txt; {len(dropped)} still fail')
    finally:
        shutil.rmtree(work, ignore_errors=True)


if __name__ == '__main__':
    main()
