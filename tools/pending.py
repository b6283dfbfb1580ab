#!/usr/bin/env python3
"""Regenerates tools/pending.txt, the list of files of src/main/java that don't compile yet.

It compiles everything (Kotlin, then Java against the Kotlin output), puts each file that fails
on the list, and repeats until the rest compiles.
  tools/pending.py            start from an empty list
  tools/pending.py --keep     start from the list as it is (faster; files only get added)
  tools/pending.py --try F..  take the named files (or folders) off the list first, then as --keep
Run `mvn -q generate-sources` once before, so that target/ holds the class path and R.
When the rest compiles, its classes are left in target/snapshot for tools/try.py.
"""
import os, re, subprocess, sys, glob, shutil
import android

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
LIST = os.path.join(ROOT, 'tools/pending.txt')
TARGET = os.path.join(ROOT, 'target')
SRC = os.path.join(TARGET, 'pending-src')
OUT = os.path.join(TARGET, 'pending-classes')
SNAPSHOT = os.path.join(TARGET, 'snapshot')
KOTLIN = '2.3.21'
M2 = os.path.expanduser('~/.m2/repository')


def compiler_classpath():
    jars = [f'org/jetbrains/kotlin/kotlin-compiler-embeddable/{KOTLIN}/kotlin-compiler-embeddable-{KOTLIN}.jar',
            f'org/jetbrains/kotlin/kotlin-stdlib/{KOTLIN}/kotlin-stdlib-{KOTLIN}.jar',
            f'org/jetbrains/kotlin/kotlin-script-runtime/{KOTLIN}/kotlin-script-runtime-{KOTLIN}.jar',
            'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
            f'org/jetbrains/kotlin/kotlin-daemon-embeddable/{KOTLIN}/kotlin-daemon-embeddable-{KOTLIN}.jar',
            'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
            'org/jetbrains/annotations/13.0/annotations-13.0.jar']
    paths = [os.path.join(M2, j) for j in jars]
    if not all(os.path.exists(p) for p in paths):
        subprocess.run(['mvn', '-q', '-B', 'dependency:get',
                        f'-Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:{KOTLIN}'], check=True)
    return ':'.join(paths)


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}


def locked(fn):
    """Runs fn(list now) -> new list under the lock that tools/try.py takes too."""
    import fcntl
    with open(LIST + '.lock', 'w') as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)
        new = fn(read_list())
        write_list(new)
        return new


def write_list(pending):
    with open(LIST, 'w') as f:
        f.write('# Files of src/main/java that do not compile yet; tools/pending.py regenerates this list.\n')
        for p in sorted(pending):
            f.write(p + '\n')


def to_rel(path):
    path = os.path.join(ROOT, path.replace('file://', ''))
    for base in (SRC, JAVA):
        if path.startswith(base + '/'):
            return os.path.relpath(path, base)
    return None


def run_kotlin(cp):
    subprocess.run(['rm', '-rf', OUT], check=True)
    args = ['-d', OUT, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn',
            '-Xno-call-assertions', '-Xno-param-assertions', '-cp', cp,
            SRC, os.path.join(ROOT, 'stubs'), os.path.join(TARGET, 'generated-sources/r')]
    with open(os.path.join(TARGET, 'kotlinc.args'), 'w') as f:
        f.write('\n'.join('"%s"' % a for a in args))
    p = subprocess.run(['java', '-Xmx14g', '-Xss8m', '-cp', compiler_classpath(),
                        'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + os.path.join(TARGET, 'kotlinc.args')],
                       capture_output=True, text=True, cwd=ROOT)
    log = p.stdout + p.stderr
    open(os.path.join(TARGET, 'kotlinc.log'), 'w').write(log)
    bad = set()
    for m in re.finditer(r'^(?:e: )?(?:file://)?([^\s:]+\.(?:kt|java)):\d+:\d+:? error', log, re.M):
        rel = to_rel(m.group(1))
        if rel:
            bad.add(rel)
    if p.returncode != 0 and not bad:
        sys.exit('kotlinc failed with no file to blame; see target/kotlinc.log')
    return bad


def run_java(cp):
    files = [os.path.join(SRC, f) for f in all_linked() if f.endswith('.java')]
    files += glob.glob(os.path.join(ROOT, 'stubs/**/*.java'), recursive=True)
    files += glob.glob(os.path.join(TARGET, 'generated-sources/r/**/*.java'), recursive=True)
    with open(os.path.join(TARGET, 'javac.args'), 'w') as f:
        f.write('\n'.join(files))
    p = subprocess.run(['javac', '-J-Xmx8g', '-nowarn', '-Xmaxerrs', '100000', '--release', '17', '-proc:none',
                        '-d', OUT, '-cp', OUT + ':' + cp, '@' + os.path.join(TARGET, 'javac.args')],
                       capture_output=True, text=True, cwd=ROOT)
    log = p.stdout + p.stderr
    open(os.path.join(TARGET, 'javac.log'), 'w').write(log)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error:', log, re.M):
        rel = to_rel(m.group(1))
        if rel:
            bad.add(rel)
    if p.returncode != 0 and not bad:
        sys.exit('javac failed with no file to blame; see target/javac.log')
    return bad


def all_linked():
    out = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            out.append(os.path.relpath(os.path.join(d, f), SRC))
    return out


def main():
    args = sys.argv[1:]
    if '--try' in args:
        tried = [os.path.relpath(os.path.abspath(a), JAVA) if os.path.exists(a) else a
                 for a in args[args.index('--try') + 1:]]
        locked(lambda now: {p for p in now if not any(p == t or p.startswith(t.rstrip('/') + '/') for t in tried)})
    keep = '--keep' in args or '--try' in args
    pending = read_list() if keep else set()
    android.aapt(os.path.join(TARGET, 'generated-sources'))
    cp = open(os.path.join(TARGET, 'classpath.txt')).read().strip()
    cp = ':'.join(e for e in cp.split(':') if os.path.abspath(e) != os.path.join(TARGET, 'classes'))
    rounds = 0
    while True:
        rounds += 1
        android.link_tree(SRC, pending)
        bad = run_kotlin(cp)
        if not bad:
            bad = run_java(cp)
        print(f'round {rounds}: {len(bad)} files fail, {len(pending)} pending before', flush=True)
        if not bad:
            break
        if keep:
            # Files that tools/try.py took off the list meanwhile stay off, unless they failed here.
            pending = locked(lambda now: now | bad)
        else:
            pending |= bad
            write_list(pending)
    shutil.rmtree(SNAPSHOT, ignore_errors=True)
    os.rename(OUT, SNAPSHOT)
    print(f'{len(pending)} files pending')


if __name__ == '__main__':
    main()
