#!/usr/bin/env python3
"""Android part of the Maven build (called from the pom in generate-sources).

- Puts the classes of every AAR in target/aars onto the class path (target/classes).
- Rewrites the AARs' res for Debian's aapt (v1) and links them with src/main/res against
  framework-res.apk: R.java for the app's packages and each library package, and the resources apk.
- Compiles R into target/classes.
- Writes Robolectric's test_config.properties.
Usage: android-build.py R_PACKAGES (colon separated)
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
AAPT = shutil.which("aapt") or "/usr/bin/aapt"


def newest(paths):
    m = 0
    for p in paths:
        for d, _, fs in os.walk(p):
            for f in fs:
                m = max(m, os.path.getmtime(os.path.join(d, f)))
        if os.path.isfile(p):
            m = max(m, os.path.getmtime(p))
    return m


def unpack_aars():
    """Each AAR: classes to target/classes, res (rewritten) to target/aar/NAME/res."""
    out = os.path.join(T, "aar")
    classes = os.path.join(T, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        d = os.path.join(out, name)
        stamp = os.path.join(d, ".done")
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            # Kotlin finds top-level functions through the .kotlin_module files.
                            if (n.endswith(".class") and not n.startswith("META-INF/")) or n.endswith(".kotlin_module"):
                                z.extract(n, classes)
            rewrite_res(os.path.join(d, "res"))
            open(stamp, "w").close()
        pkg = None
        man = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            pkg = m.group(1) if m else None
        has_r = os.path.exists(os.path.join(d, "R.txt")) and os.path.getsize(os.path.join(d, "R.txt")) > 0
        libs.append((name, d, pkg if has_r else None))
    return libs


def rewrite_res(res):
    """What aapt v1 cannot read in AAR res, in the plainest equivalent it can."""
    if not os.path.isdir(res):
        return
    for sub in os.listdir(res):
        # -v30 and newer folders name API 30+ framework resources; the runtime falls back.
        m = re.search(r"-v(\d+)", sub)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, sub))
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
            macros[name] = value.strip()
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f, encoding="utf-8").read()
        new = text
        if "/values" in f.replace(os.sep, "/"):
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        else:
            new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'\s(?:android|app):lStar="[^"]*"', "", new)
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def link(libs, r_packages):
    gen = os.path.join(T, "generated-r")
    apk = os.path.join(T, "resources.ap_")
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    app_res = os.path.join(ROOT, "src", "main", "res")
    inputs = [manifest, app_res, os.path.join(ROOT, "src", "main", "assets"), __file__] + [os.path.join(d, ".done") for _, d, _ in libs]
    if os.path.exists(apk) and os.path.isdir(gen) and os.path.getmtime(apk) >= newest(inputs):
        return apk
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    pkgs = list(dict.fromkeys([p for p in r_packages if p] + [p for _, _, p in libs if p]))
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", apk, "--extra-packages", ":".join(pkgs), "-S", app_res]
    for _, d, _ in libs:
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
    # The app's assets go into the apk too: Robolectric's binary resources read them from there.
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")
    # core reads ColorStateListItem_android_lStar, which went with the API 31 attribute.
    for f in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(f, encoding="utf-8").read()
        m = re.search(r"public static int ColorStateListItem_lStar\s*=\s*(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n        public static int ColorStateListItem_android_lStar=%s;" % m.group(1), 1)
            open(f, "w", encoding="utf-8").write(text)
    # R is compiled here, once for each link, rather than with the app's sources every build.
    files = os.path.join(T, "r-sources.txt")
    with open(files, "w") as out:
        out.write("\n".join(glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)))
    r = subprocess.run(["javac", "-J-Xmx4g", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(T, "classes"), "@" + files],
                       capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("javac of R failed")
    return apk


def test_config(apk):
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(ROOT, "src", "main", "assets")
    os.makedirs(os.path.join(T, "empty-assets"), exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src", "main", "res"))
        f.write("android_merged_assets=%s\n" % (assets if os.path.isdir(assets) else os.path.join(T, "empty-assets")))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.elnetra.android\n")


if __name__ == "__main__":
    libs = unpack_aars()
    apk = link(libs, sys.argv[1].split(":") if len(sys.argv) > 1 else [])
    test_config(apk)
