// Android glue for a plain Maven build. Runs inside Maven (gmavenplus-plugin, goal execute,
// phase generate-sources), so it sees the already-resolved dependency graph (`project`).
//
// 1. Every dependency of type aar is unpacked to target/aar/<group>/<artifact>-<version>/.
//    The artifact's file is switched to the unpacked classes.jar and its handler is marked
//    "added to class path", so kotlin-maven-plugin, maven-compiler-plugin and surefire put it
//    on the compile / test class path like any jar (scopes are kept: test AARs stay test-only).
// 2. The app's res/ and every AAR's res/ are compiled by aapt (v1, Debian package "aapt") into
//    ONE resource table: target/aapt/resources.ap_ , plus R.java for the app package and, via
//    --extra-packages, for every library package that has resources (same ids everywhere).
//    target/generated-sources/r becomes a compile source root (Kotlin sees it, javac compiles it).
// 3. com/android/tools/test_config.properties is written to target/test-classes so Robolectric
//    (binary resources mode, its default) finds the manifest, the resource apk and the assets.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def prop = { String k, String d -> project.properties.getProperty(k) ?: System.getProperty(k) ?: d }
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, "aar")
File aaptOut = new File(target, "aapt")
File rDir = new File(target, "generated-sources/r")
File manifest = new File(base, prop("android.manifest", "src/main/AndroidManifest.xml"))
File appRes = new File(base, prop("android.res", "src/main/res"))
File appAssets = new File(base, prop("android.assets", "src/main/assets"))
String aapt = prop("android.aapt", "aapt")
String frameworkRes = prop("android.frameworkRes", "/usr/share/android-framework-res/framework-res.apk")
String minSdk = prop("android.minSdk", "24")
String targetSdk = prop("android.targetSdk", "35")

// ---- the app sources named in the pom (app.sources, globs under src/main/java), linked into
// the one source root that kotlinc and javac compile
File srcRoot = new File(base, "src/main/java")
File appSrc = new File(project.build.sourceDirectory)
appSrc.deleteDir(); appSrc.mkdirs()
def globs = prop("app.sources", "").split(/\s+/).findAll { it }.collect {
    java.nio.file.FileSystems.default.getPathMatcher("glob:" + it) }
int linked = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath())
    if (globs.any { it.matches(rel) }) {
        File t = new File(appSrc, rel.toString())
        t.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(t.toPath(), f.toPath())
        linked++
    }
}
log.info("aar.groovy: ${linked} app sources linked into ${appSrc}")
// the stand-ins (backend, TV host) are compiled with the tests
project.addTestCompileSourceRoot(new File(base, "stubs").path)

def unzip = { File zip, File dest ->
    dest.deleteDir(); dest.mkdirs()
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry " + e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
        }
    }
    dest.setLastModified(zip.lastModified())
}
// Attributes of the framework that aapt links against (Debian's framework-res.apk is API 29).
Set<String> fwAttrs = new HashSet<>()
[aapt, "dump", "resources", frameworkRes].execute().inputStream.eachLine { l ->
    def m = (l =~ /android:attr\/([A-Za-z0-9_]+)/)
    if (m.find()) fwAttrs << m.group(1)
}
if (fwAttrs.isEmpty()) throw new IllegalStateException("could not list attrs of " + frameworkRes + " with " + aapt)

// aapt (v1) predates some syntax that aapt2-era AARs contain; rewrite it in the unpacked copy:
//  - values: <id name=".."/>  ->  <item type="id" name=".."/>
//  - a styleable entry <attr name="android:X"/> for an X newer than the framework-res
//    (androidx.core's android:lStar, API 31) -> a local attr named android_X, so R keeps the
//    same field name (ColorStateListItem_android_lStar) that the library's bytecode reads
//  - style items / XML attributes android:X for such an X are dropped
def fixRes = { File res ->
    if (!res.isDirectory()) return
    res.eachDir { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            String t = f.getText("UTF-8")
            String u = t
            if (d.name.startsWith("values")) {
                u = u.replaceAll(/<id(\s)/, '<item type="id"$1').replace("</id>", "</item>")
                u = u.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, x ->
                    fwAttrs.contains(x) ? all : "<attr name=\"android_${x}\" format=\"float|integer|reference|color|boolean|dimension|string|fraction\"/>".toString() }
                u = u.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, x ->
                    fwAttrs.contains(x) ? all : "" }
            } else {
                u = u.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, x -> fwAttrs.contains(x) ? all : "" }
            }
            if (u != t) { f.setText(u, "UTF-8"); log.info("aar.groovy: rewrote for aapt v1: " + f) }
        }
    }
}
// one jar per AAR on the class path: classes.jar plus libs/*.jar (if any) merged
def mergeJars = { File out, List<File> jars ->
    Set<String> seen = new HashSet<>()
    new ZipOutputStream(new FileOutputStream(out)).withCloseable { zos ->
        jars.each { j ->
            new ZipFile(j).withCloseable { zf ->
                zf.entries().each { e ->
                    if (e.directory || !seen.add(e.name)) return
                    zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                    zf.getInputStream(e).withCloseable { zos << it }
                    zos.closeEntry()
                }
            }
        }
    }
}
def copyTree = { File from, File to ->
    if (!from.isDirectory()) return
    from.eachFileRecurse { f ->
        if (f.isFile()) {
            File t = new File(to, from.toPath().relativize(f.toPath()).toString())
            if (!t.exists()) { t.parentFile.mkdirs(); t.bytes = f.bytes }
        }
    }
}

DefaultArtifactHandler onClassPath = new DefaultArtifactHandler("aar")
onClassPath.setAddedToClasspath(true)
onClassPath.setExtension("aar")
onClassPath.setLanguage("java")

String appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
List<File> resDirs = []
List<String> libActivities = []   // <activity> elements of AAR manifests (e.g. ui-test-manifest's ComponentActivity)
List<File> assetDirs = []
LinkedHashSet<String> extraPkgs = new LinkedHashSet<>()
int n = 0
project.artifacts.findAll { it.type == "aar" }.each { a ->
    File aar = a.file
    if (aar == null || !aar.isFile()) throw new IllegalStateException("AAR not resolved: " + a)
    File dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.version}")
    if (!new File(dir, "AndroidManifest.xml").isFile() || dir.lastModified() != aar.lastModified()) {
        unzip(aar, dir)
        fixRes(new File(dir, "res"))
        File libs = new File(dir, "libs")
        List<File> extra = libs.isDirectory() ? libs.listFiles().findAll { it.name.endsWith(".jar") }.sort() : []
        if (extra) {
            File cj = new File(dir, "classes.jar")
            mergeJars(new File(dir, "classes-all.jar"), (cj.isFile() ? [cj] : []) + extra)
        }
        dir.setLastModified(aar.lastModified())
    }
    File classes = new File(dir, "classes-all.jar").isFile() ? new File(dir, "classes-all.jar") : new File(dir, "classes.jar")
    if (!classes.isFile()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.setFile(classes)
    a.setArtifactHandler(onClassPath)
    n++
    File res = new File(dir, "res")
    if (res.isDirectory() && res.list().length > 0) resDirs << res
    File assets = new File(dir, "assets")
    if (assets.isDirectory()) assetDirs << assets
    File rtxt = new File(dir, "R.txt")
    File mf = new File(dir, "AndroidManifest.xml")
    String mfText = mf.getText("UTF-8")
    String libPkg = (mfText =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : "" }
    (mfText =~ /(?s)<activity\b[^>]*?\/>|<activity\b.*?<\/activity>/).each { String el ->
        el = el.replaceAll(/\s+tools:[A-Za-z]+="[^"]*"/, "")
        el = el.replaceAll(/android:name="\.([^"]+)"/) { all, rest -> "android:name=\"${libPkg}.${rest}\"".toString() }
        libActivities << el
    }
    // library code reads <its package>.R.<type>.<name>: generate that R class if it has symbols
    if (rtxt.isFile() && rtxt.length() > 0 && libPkg && libPkg != appPkg) extraPkgs << libPkg
}
// ---- "merged" manifest: the app's, plus the <activity> entries that AARs declare (no real
// manifest merger: providers/permissions/meta-data of libraries are not merged)
String appManifestText = manifest.getText("UTF-8")
aaptOut.mkdirs()
File mergedManifest = new File(aaptOut, "AndroidManifest.xml")
Set<String> declared = new HashSet<>((appManifestText =~ /<activity\b[^>]*android:name="([^"]+)"/).collect { it[1] })
String extraActs = libActivities.findAll { el ->
    def m = (el =~ /android:name="([^"]+)"/); m.find() && declared.add(m.group(1))
}.collect { "        " + it }.join("\n")
mergedManifest.setText(appManifestText.replaceFirst(/<\/application>/,
        java.util.regex.Matcher.quoteReplacement((extraActs ? extraActs + "\n" : "") + "    </application>")), "UTF-8")

log.info("aar.groovy: ${n} AARs on the class path, ${resDirs.size()} with res/, ${extraPkgs.size()} library R packages")

// ---- aapt: one merged resource table, R.java for app + libraries
File assetsOut = new File(aaptOut, "assets")
assetsOut.deleteDir(); assetsOut.mkdirs()
copyTree(appAssets, assetsOut)
assetDirs.each { copyTree(it, assetsOut) }
rDir.deleteDir(); rDir.mkdirs()
File apk = new File(aaptOut, "resources.ap_")
List<String> cmd = [aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk,
        "-M", mergedManifest.path, "-I", frameworkRes, "-J", rDir.path, "-F", apk.path,
        "--output-text-symbols", aaptOut.path, "-A", assetsOut.path]
if (appRes.isDirectory()) cmd += ["-S", appRes.path]
resDirs.each { cmd += ["-S", it.path] }
if (extraPkgs) cmd += ["--extra-packages", extraPkgs.join(":")]
new File(aaptOut, "aapt-command.txt").text = cmd.join(" \\\n  ") + "\n"
Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
String out = p.inputStream.text
int rc = p.waitFor()
new File(aaptOut, "aapt-output.txt").text = out
if (rc != 0) {
    log.error(out)
    throw new IllegalStateException("aapt failed (exit ${rc}); command in ${aaptOut}/aapt-command.txt")
}
if (out.trim()) log.debug(out)
project.addCompileSourceRoot(rDir.path)

// ---- Robolectric: where the merged manifest, resources and assets are
File cfg = new File(project.build.testOutputDirectory, "com/android/tools/test_config.properties")
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${mergedManifest.absolutePath}
android_merged_assets=${assetsOut.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
"""
log.info("aar.groovy: aapt ok, R for ${appPkg} + ${extraPkgs.size()} packages; wrote ${cfg}")
