// Run by gmavenplus in generate-sources: the part of an Android build that Maven doesn't do.
// Each AAR dependency is unpacked into target/aar and its code takes the .aar's place on the
// class path; then tools/android.py links the sources that compile into target/src and runs
// aapt for the resources and R.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def out = new File(target, "aar/${a.groupId}_${a.artifactId}")
    def stamp = new File(out, '.from')
    if (!stamp.exists() || stamp.text != a.file.path) {
        out.deleteDir(); out.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                if (!(e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name.startsWith('res/')
                        || e.name ==~ /libs\/[^\/]+\.jar/)) return
                def f = new File(out, e.name); f.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { f.bytes = it.bytes }
            }
        }
        // classes.jar and the jars in libs/ (where some AARs keep their code) become one jar.
        def parts = [new File(out, 'classes.jar')] + (new File(out, 'libs').listFiles()?.toList() ?: [])
        def seen = new HashSet<String>()
        new java.util.jar.JarOutputStream(new FileOutputStream(new File(out, 'all.jar'))).withCloseable { jar ->
            parts.findAll { it.exists() }.each { part ->
                new ZipFile(part).withCloseable { zip ->
                    zip.entries().each { e ->
                        if (e.directory || e.name ==~ /META-INF\/(MANIFEST\.MF|[^\/]+\.(SF|RSA|DSA|EC))/) return
                        if (!seen.add(e.name)) return
                        jar.putNextEntry(new java.util.jar.JarEntry(e.name))
                        zip.getInputStream(e).withCloseable { jar << it }
                        jar.closeEntry()
                    }
                }
            }
        }
        stamp.text = a.file.path
    }
    a.file = new File(out, 'all.jar')
    a.artifactHandler = jarHandler
    if (a.scope != 'test') libs << out.path
}
new File(target, 'aar/libraries.txt').text = libs.join('\n') + '\n'
new File(target, 'classpath.txt').text = project.compileClasspathElements.join(File.pathSeparator)

def proc = ['python3', new File(project.basedir, 'tools/android.py').path].execute()
proc.consumeProcessOutput(System.out, System.err)
if (proc.waitFor() != 0) throw new RuntimeException('tools/android.py failed')
