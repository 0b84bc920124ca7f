// build/android.groovy -- run by gmavenplus in the `initialize` phase (see pom.xml).
//
// Maven cannot use Android libraries (AARs) by itself:
//   * it never puts an AAR on a class path, and
//   * AndroidX POMs often name an AAR-only artifact without <type>aar</type>, so Maven
//     looks for a .jar that does not exist and the whole resolution fails.
// So the AndroidX libraries are NOT listed under <dependencies>. They are listed in the
// properties `android.compile` / `android.test` and resolved here, like Gradle does it:
//   1. walk the POMs from those roots, highest version wins, <dependencyManagement> pins win
//      over everything (use pins where the registry lacks the version a POM asks for);
//   2. fetch each artifact as .aar or .jar, as its POM's <packaging> says;
//   3. unpack the AARs into target/android/aars, and put each classes.jar (and libs/*.jar)
//      on the compile (android.compile) or test (android.test) class path of this Maven run,
//      merged with what Maven resolved from <dependencies> (highest version wins there too);
//   4. run Debian's aapt over src/main/res + every AAR's res: R.java for the app package and
//      every library package (target/generated-sources/aapt, compiled into
//      target/android/r-classes, which goes on the class path), a binary resource table
//      (target/android/resources.ap_), a manifest with the libraries' activities, merged assets
//      and com/android/tools/test_config.properties, so that Robolectric loads all of them.
// It works offline (mvn -o) once everything was fetched once.

import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import java.security.MessageDigest
import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
RepositorySystem system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories
def handlers = session.container.lookup(ArtifactHandlerManager)
def jarHandler = handlers.getArtifactHandler('jar')
def buildDir = new File(project.build.directory)
def work = new File(buildDir, 'android')
work.mkdirs()
def prop = { String k -> (session.userProperties[k] ?: project.properties[k] ?: '') as String }  // -Dx beats the pom
def words = { String s -> s.split(/[\s,]+/).findAll { it } as List }

// ---- 1. resolve the AndroidX graph, Gradle style --------------------------------------
def pins = [:]
project.dependencyManagement?.dependencies?.each { d -> pins["${d.groupId}:${d.artifactId}".toString()] = d.version }
// KMP metadata artifacts that only Gradle understands, plus whatever the pom adds
def skip = ['org.jetbrains.kotlin:kotlin-stdlib-common', 'org.jetbrains.kotlin:kotlin-test-common',
            'org.jetbrains.kotlin:kotlin-test-annotations-common'] as Set
skip.addAll(words(prop('android.exclude')))

def newer = { String a, String b -> new ComparableVersion(a) <=> new ComparableVersion(b) }
def localRepo = rs.localRepository.basedir
def pomText = { String g, String a, String v ->
    def pom = new File(localRepo, rs.localRepositoryManager.getPathForLocalArtifact(new AetherArtifact(g, a, 'pom', v)))
    pom.isFile() ? pom.getText('UTF-8') : ''
}
def descCache = [:]
def descriptor = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (!descCache.containsKey(key)) {
        def r = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        // Maven only warns about a missing POM and goes on without its dependencies; we stop
        if (r.exceptions || !pomText(g, a, v)) throw new IllegalStateException("cannot read the POM of $key" +
                (session.offline ? ' (offline: run once online)' : ' (not served? pin another version in <dependencyManagement>)') +
                (r.exceptions ? ': ' + r.exceptions[0].message : ''))
        descCache[key] = r
    }
    descCache[key]
}
def pickVersion = { String g, String a, String v ->
    if (v ==~ /\[[^,\]]+\]/) return v[1..-2]                 // [1.2.3] = exactly 1.2.3
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    def r = system.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
    if (r.highestVersion == null) throw new IllegalStateException("no version of $g:$a in $v; pin one in <dependencyManagement>")
    r.highestVersion.toString()
}

def selected = [:]          // "g:a" -> version
def scopeOf = [:]           // "g:a" -> compile|test
def constraint = [:]        // "g:a" -> lowest version some Gradle-written POM allows (its <dependencyManagement>)
def pending = new LinkedList()
def offer = { String ga, String v, String scope ->
    if (pins[ga]) v = pins[ga]
    else if (constraint[ga] && newer(constraint[ga], v) > 0) v = constraint[ga]
    boolean changed = false
    if (selected[ga] == null || newer(v, selected[ga]) > 0) { selected[ga] = v; changed = true }
    if (scopeOf[ga] == null || (scope == 'compile' && scopeOf[ga] != 'compile')) { scopeOf[ga] = scope; changed = true }
    if (changed) pending << ga
}
def roots = words(prop('android.compile')).collect { [it, 'compile'] } + words(prop('android.test')).collect { [it, 'test'] }
// AARs that Maven resolved from <dependencies> (e.g. androidx.test:monitor via Robolectric) join the roots
def mavenAars = project.resolvedArtifacts.findAll { it.type == 'aar' }
mavenAars.each { roots << ["${it.groupId}:${it.artifactId}:${it.version}".toString(), it.scope in ['test'] ? 'test' : 'compile'] }
roots.each { c, s -> def p = c.split(':'); offer("${p[0]}:${p[1]}".toString(), p[2], s) }
def depsOf = { String ga ->
    def (g, a) = ga.split(':')
    descriptor(g, a, selected[ga]).dependencies.findAll { d ->
        !d.optional && !(d.scope in ['test', 'provided', 'system']) &&
                !("${d.artifact.groupId}:${d.artifact.artifactId}".toString() in skip)
    }.collect { d ->
        def dg = d.artifact.groupId, da = d.artifact.artifactId
        def dga = "$dg:$da".toString()
        [dga, pins[dga] ?: pickVersion(dg, da, d.artifact.baseVersion)]
    }
}
// Gradle writes a module's version constraints (e.g. "all of androidx.compose.ui at 1.12.1") into
// the POM's <dependencyManagement>; Maven ignores them there, Gradle does not. Without them old
// pre-KMP jars such as androidx.compose.ui:ui:1.2.1 would land next to ui-android:1.12.1.
def applyConstraints = { String ga ->
    def (g, a) = ga.split(':')
    def desc = descriptor(g, a, selected[ga])       // (downloads the POM first)
    if (!pomText(g, a, selected[ga]).contains('published-with-gradle-metadata')) return
    desc.managedDependencies.each { md ->
        def mga = "${md.artifact.groupId}:${md.artifact.artifactId}".toString()
        def mv = md.artifact.baseVersion
        if (!mv || mv.startsWith('[') || mv.startsWith('(') || pins[mga]) return
        if (constraint[mga] == null || newer(mv, constraint[mga]) > 0) {
            constraint[mga] = mv
            if (selected[mga] != null && newer(mv, selected[mga]) > 0) { selected[mga] = mv; pending << mga }
        }
    }
}
while (pending) {
    def ga = pending.poll()
    applyConstraints(ga)
    depsOf(ga).each { dga, dv -> offer(dga, dv, scopeOf[ga]) }
}
// keep only what the selected versions still need (a lower version may have dragged in more)
def order = []              // breadth first: dependents before their dependencies (aapt overlay order)
def seen = [] as Set
def queue = new LinkedList(roots.collect { c, s -> def p = c.split(':'); "${p[0]}:${p[1]}".toString() })
while (queue) {
    def ga = queue.poll()
    if (!seen.add(ga)) continue
    order << ga
    depsOf(ga).each { dga, dv -> queue << dga }
}

// ---- 2. fetch files: .aar or .jar as the POM's packaging says ---------------------------
def packagingOf = { String g, String a, String v ->
    def m = pomText(g, a, v) =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    m.find() ? m.group(1) : 'jar'   // (no `m && ...`: Groovy's truth of a Matcher calls find())
}
def fetch = { String g, String a, String ext, String v ->
    system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file
}

// ---- 3. unpack AARs, build the class path -----------------------------------------------
def aarDir = new File(work, 'aars')
def entries = []            // [g, a, v, scope, file, classifier]
def libs = []               // unpacked AAR dirs in overlay order: [dir, package]
order.each { ga ->
    def (g, a) = ga.split(':'); def v = selected[ga]; def scope = scopeOf[ga]
    def packaging = packagingOf(g, a, v)
    if (packaging == 'pom') return
    if (packaging != 'aar') { entries << [g, a, v, scope, fetch(g, a, 'jar', v), null]; return }
    File aar
    try { aar = fetch(g, a, 'aar', v) }
    catch (org.eclipse.aether.resolution.ArtifactResolutionException e) {   // says aar, ships a jar
        entries << [g, a, v, scope, fetch(g, a, 'jar', v), null]; return
    }
    File dir = new File(aarDir, "$g/$a-$v")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.isFile() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                File out = new File(dir, e.name)
                if (!out.canonicalPath.startsWith(dir.canonicalPath)) return
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
            }
        }
        stamp.text = aar.path
    }
    if (new File(dir, 'classes.jar').isFile()) entries << [g, a, v, scope, new File(dir, 'classes.jar'), null]
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
        entries << [g, a, v, scope, it, 'lib-' + it.name.replace('.jar', '')]
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.isFile() ? (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    def rtxt = new File(dir, 'R.txt')
    if (pkg && ((rtxt.isFile() && rtxt.length() > 0) || new File(dir, 'res').isDirectory())) libs << [dir, pkg]
}

// merge with what Maven resolved from <dependencies>: highest version per group:artifact wins
def byKey = new LinkedHashMap()
project.resolvedArtifacts.findAll { it.type != 'aar' }.each { byKey["${it.groupId}:${it.artifactId}:${it.classifier ?: ''}".toString()] = it }
int added = 0
entries.each { g, a, v, scope, File file, classifier ->
    def key = "$g:$a:${classifier ?: ''}".toString()
    def old = byKey[key]
    if (old != null && newer(old.version, v) >= 0) {
        if (scope == 'compile' && old.scope in ['test']) old.scope = 'compile'
        return
    }
    def art = new MavenArtifact(g, a, v, scope, 'jar', classifier, jarHandler)
    art.file = file
    art.resolved = true
    byKey[key] = art
    added++
}
project.resolvedArtifacts = new LinkedHashSet(byKey.values())
log.info("android: ${selected.size()} libraries resolved, ${added} jars added to the class path (${libs.size()} with resources)")
if (prop('android.printVersions') == 'true') {
    selected.keySet().sort().each { ga -> log.info("android:   $ga:${selected[ga]} (${scopeOf[ga]}${ga in order ? '' : ', unused'})") }
}

// ---- 4. aapt: R classes, resource table, Robolectric config -------------------------------
def manifest = new File(project.basedir, prop('android.manifest') ?: 'src/main/AndroidManifest.xml')
def appRes = new File(project.basedir, prop('android.res') ?: 'src/main/res')
def frameworkRes = new File(prop('android.frameworkRes') ?: '/usr/share/android-framework-res/framework-res.apk')
// Manifest for Robolectric: the app's, plus the <activity> entries of the libraries (e.g.
// androidx.activity.ComponentActivity from ui-test-manifest, which createComposeRule() starts).
// Providers/receivers/services are not merged: no androidx.startup initializers run in tests.
def mergedManifest = new File(work, 'AndroidManifest.xml')
def mergeManifest = {
    def ANDROID = 'http://schemas.android.com/apk/res/android'
    def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
    dbf.namespaceAware = true
    def doc = dbf.newDocumentBuilder().parse(manifest)
    def app = doc.getElementsByTagName('application').item(0)
    if (app == null) { app = doc.createElement('application'); doc.documentElement.appendChild(app) }
    def appPackage = doc.documentElement.getAttribute('package')
    def names = [] as Set
    def acts = doc.getElementsByTagName('activity')
    for (int i = 0; i < acts.length; i++) {
        def n = acts.item(i).getAttributeNS(ANDROID, 'name')
        names << (n.startsWith('.') ? appPackage + n : n)
    }
    libs.each { dir, pkg ->
        def lm = new File(dir, 'AndroidManifest.xml')
        if (!lm.isFile() || !lm.getText('UTF-8').contains('<activity')) return
        def ld = dbf.newDocumentBuilder().parse(lm)
        def la = ld.getElementsByTagName('activity')
        for (int i = 0; i < la.length; i++) {
            def e = la.item(i)
            def n = e.getAttributeNS(ANDROID, 'name')
            n = n.startsWith('.') ? pkg + n : (n.contains('.') ? n : pkg + '.' + n)
            if (!names.add(n)) continue
            def copy = doc.importNode(e, true)
            copy.setAttributeNS(ANDROID, 'android:name', n)
            def attrs = copy.attributes
            for (int k = attrs.length - 1; k >= 0; k--) {
                def at = attrs.item(k)
                if (at.namespaceURI && at.namespaceURI != ANDROID && at.namespaceURI != 'http://www.w3.org/2000/xmlns/') copy.removeAttributeNode(at)
            }
            app.appendChild(copy)
        }
    }
    def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
    def sw = new StringWriter()
    tf.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(sw))
    if (!mergedManifest.isFile() || mergedManifest.getText('UTF-8') != sw.toString()) mergedManifest.setText(sw.toString(), 'UTF-8')
}
mergeManifest()

def genDir = new File(buildDir, 'generated-sources/aapt')
def apk = new File(work, 'resources.ap_')
if (!frameworkRes.isFile()) throw new IllegalStateException("$frameworkRes missing: apt-get install aapt android-framework-res")

// Debian's aapt is aapt 1 with Android 10's framework: library res written for aapt 2 needs
// two fixes: `<id name=..>` -> `<item type="id" name=..>`, and android: attributes newer than
// API 29 (e.g. android:lStar): a <declare-styleable> entry becomes a local attr `android_X`
// (same R field name, so library code still links), an XML attribute android:X=".." is dropped.
def fwAttrsFile = new File(work, 'framework-attrs.txt')
if (!fwAttrsFile.isFile() || fwAttrsFile.lastModified() < frameworkRes.lastModified()) {
    def p = new ProcessBuilder('aapt', 'dump', 'resources', frameworkRes.path).redirectErrorStream(true).start()
    def names = new TreeSet()
    p.inputStream.eachLine { l -> def m = l =~ /android:attr\/(\w+)/; if (m.find()) names << m.group(1) }
    p.waitFor()
    fwAttrsFile.text = names.join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def dropped = [] as Set
def fixXml = { String text ->
    def t = text.replaceAll(/<id(\s+name="[^"]+")\s*\/>/, '<item type="id"$1/>')
    t = t.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { all, n ->
        if (fwAttrs.contains(n)) return all
        dropped << n
        "<attr name=\"android_$n\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>"
    }
    t = t.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, n ->
        if (fwAttrs.contains(n)) return all
        dropped << n
        ''
    }
    t
}
def staged = new File(work, 'res-fixed')
def sanitize = { File res, String name ->
    def needs = res.listFiles().findAll { it.isDirectory() }.collectMany { d -> d.listFiles().findAll { it.name.endsWith('.xml') } }
            .findAll { f -> def t = f.getText('UTF-8'); fixXml(t) != t }
    if (!needs) return res
    def out = new File(staged, name)
    def stamp = new File(staged, name + '.done')
    if (stamp.isFile() && out.isDirectory()) return out
    out.deleteDir()
    res.eachFileRecurse { f ->
        if (f.isDirectory()) return
        def rel = res.toPath().relativize(f.toPath()).toString()
        def dest = new File(out, rel); dest.parentFile.mkdirs()
        if (f in needs) dest.setText(fixXml(f.getText('UTF-8')), 'UTF-8') else dest.bytes = f.bytes
    }
    stamp.text = res.path
    out
}
def resDirs = (appRes.isDirectory() ? [appRes] : []) +
        libs.findAll { new File(it[0], 'res').isDirectory() }.collect { sanitize(new File(it[0], 'res'), it[0].name) }
if (dropped) log.info("android: attributes unknown to aapt's framework-res, rewritten: ${dropped.sort()}")
def extraPkgs = libs.collect { it[1] }.unique() - [null]
// --non-constant-id: R fields are not final (as with AGP 8's default), so no compiler inlines
// an id that a later aapt run may change (stale constants in incrementally compiled classes)
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--non-constant-id',
           '-M', mergedManifest.path, '-I', frameworkRes.path, '-J', genDir.path, '-F', apk.path]
if (extraPkgs) cmd += ['--extra-packages', extraPkgs.join(':')]
resDirs.each { cmd += ['-S', it.path] }
// rerun aapt only when its inputs changed
def md = MessageDigest.getInstance('SHA-256')
md.update(cmd.join('\n').bytes)
([manifest, mergedManifest] + (appRes.isDirectory() ? appRes.listFiles().collectMany { d -> d.isDirectory() ? d.listFiles().toList() : [d] } : []))
        .sort().each { f -> md.update("${f.path}:${f.lastModified()}:${f.length()}\n".bytes) }
def fingerprint = md.digest().encodeHex().toString()
def fpFile = new File(work, 'aapt.sha256')
def rClasses = new File(work, 'r-classes')
if (!(apk.isFile() && rClasses.isDirectory() && fpFile.isFile() && fpFile.text == fingerprint)) {
    genDir.deleteDir(); genDir.mkdirs()
    def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
    def out = proc.inputStream.text
    if (proc.waitFor() != 0) {
        new File(work, 'aapt-command.txt').text = cmd.join(' \\\n  ')
        throw new IllegalStateException("aapt failed (command in ${work}/aapt-command.txt):\n$out")
    }
    if (out.trim()) log.debug(out)
    // compile the R classes here, once per resource change, instead of handing ~9 MB of
    // R.java to kotlinc and javac on every build
    rClasses.deleteDir(); rClasses.mkdirs()
    def srcs = []
    genDir.eachFileRecurse { if (it.name.endsWith('.java')) srcs << it.path }
    def javac = javax.tools.ToolProvider.systemJavaCompiler
    int rc = javac.run(null, null, null, *(['-nowarn', '-proc:none', '--release', prop('java.release') ?: '17', '-d', rClasses.path] + srcs))
    if (rc != 0) throw new IllegalStateException('javac failed on the R classes')
    fpFile.text = fingerprint
    log.info("android: aapt made R for ${extraPkgs.size() + 1} packages from ${resDirs.size()} res dirs")
}
// the compiled R classes go on the class path like a dependency (a directory is fine there)
def rArt = new MavenArtifact(project.groupId, project.artifactId + '-R', project.version, 'compile', 'jar', null, jarHandler)
rArt.file = rClasses
rArt.resolved = true
project.resolvedArtifacts = new LinkedHashSet(project.resolvedArtifacts + [rArt])

// assets: the app's, then each library's (first one wins), as AGP merges them
def assets = new File(work, 'assets'); assets.deleteDir(); assets.mkdirs()
([new File(project.basedir, 'src/main/assets')] + libs.collect { new File(it[0], 'assets') }).findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse { f ->
        def dest = new File(assets, src.toPath().relativize(f.toPath()).toString())
        if (f.isFile() && !dest.exists()) { dest.parentFile.mkdirs(); dest.bytes = f.bytes }
    }
}
// Robolectric reads this from the test class path (what AGP's includeAndroidResources writes)
def cfg = new File(buildDir, 'generated-test-resources/android/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def appPkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : '' }
cfg.text = """android_merged_manifest=${mergedManifest.absolutePath}
android_merged_assets=${assets.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPkg}
""".replace('\\', '/')
def tr = new org.apache.maven.model.Resource()
tr.directory = new File(buildDir, 'generated-test-resources/android').path
project.addTestResource(tr)
log.info("android: done in ${System.currentTimeMillis() - t0} ms")

// ---- 5. sources: src/main/java (Maven's default source root) plus stubs/ ------------------------
// stubs/lib holds the library-name replacements (main code); stubs/server and stubs/start are test code.
// kotlinc and javac see target/classes on their class path: classes of files that were deleted or
// renamed would still resolve there, so every build starts from empty class dirs
['classes', 'test-classes'].each { new File(buildDir, it).deleteDir() }
def stubs = new File(project.basedir, 'stubs')
if (new File(stubs, 'lib').isDirectory()) project.addCompileSourceRoot(new File(stubs, 'lib').path)
['server', 'start'].each { d -> if (new File(stubs, d).isDirectory()) project.addTestCompileSourceRoot(new File(stubs, d).path) }
