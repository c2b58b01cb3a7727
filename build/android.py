#!/usr/bin/env python3
"""Build step for Maven (generate-sources): does what the Android Gradle plugin would do.

- unpacks each .aar listed in target/aars.txt: its classes into target/classes, its res/ for aapt;
  the test-only ones (target/test-aars.txt) give their classes to target/test-classes;
- rewrites the old android.support references in those classes to androidx, as Jetifier does
  (arouter-api 1.5.2 was built against the support library);
- compiles src/main/res, the libraries' res and src/main/assets with Debian's aapt into
  target/app.ap_, writing R.java for the app and for each library package.
"""
import glob, io, os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AARS = os.path.join(TARGET, "aars")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
JETIFY = [(b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
          (b"android/support/v4/app/", b"androidx/core/app/"),
          (b"android/support/annotation/", b"androidx/annotation/")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    if b"android/support/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFY:
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_classes(z, folder, rewrite):
    """Writes the classes of an aar's classes.jar into folder."""
    if "classes.jar" not in z.namelist():
        return
    with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as jar:
        for entry in jar.namelist():
            if entry.endswith(".class") and not entry.startswith("META-INF"):
                path = os.path.join(folder, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = jar.read(entry)
                with open(path, "wb") as out:
                    out.write(jetify(data) if rewrite else data)


def read_list(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def fix_values(text):
    """Rewrites the forms that aapt v1 cannot read."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)


def main():
    shutil.rmtree(AARS, ignore_errors=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(R_DIR, exist_ok=True)
    aars = read_list("aars.txt")
    for aar in set(read_list("test-aars.txt")) - set(aars):
        with zipfile.ZipFile(aar) as z:
            unpack_classes(z, TEST_CLASSES, False)
    res_dirs, packages = [], []
    for aar in sorted(aars):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8")
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            unpack_classes(z, CLASSES, name.startswith("arouter"))
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res:
                base = os.path.join(AARS, name)
                for entry in res:
                    path = os.path.join(base, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    data = z.read(entry)
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        data = fix_values(data.decode("utf-8")).encode("utf-8")
                    with open(path, "wb") as out:
                        out.write(data)
                res_dirs.append(os.path.join(base, "res"))
    # aapt v1 needs each @id/ that a file refers to before it is defined: declare them all.
    src_res = os.path.join(ROOT, "src", "main", "res")
    ids = set()
    for path in glob.glob(os.path.join(AARS, "*", "res", "**", "*.xml"), recursive=True) + \
            glob.glob(os.path.join(src_res, "**", "*.xml"), recursive=True):
        with open(path, encoding="utf-8") as f:
            ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', f.read()))
    ids_dir = os.path.join(AARS, "ids", "res", "values")
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + "</resources>\n")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
               "-I", FRAMEWORK, "-J", R_DIR, "-F", os.path.join(TARGET, "app.ap_"),
               "-A", os.path.join(ROOT, "src", "main", "assets"), "-0", "mp3",
               "--extra-packages", ":".join(sorted(set(packages)))]
    for d in [src_res] + res_dirs + [os.path.join(AARS, "ids", "res")]:
        command += ["-S", d]
    sys.exit(subprocess.call(command))


if __name__ == "__main__":
    main()
