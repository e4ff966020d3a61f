#!/usr/bin/env python3
"""Does the Android part of the build that Maven cannot: unpacks the AARs that Maven copied to
<build>/aars (classes into <build>/classes, test-only ones into <build>/test-classes), makes their
resources linkable by Debian's aapt (API 29 framework), links them with src/main/res into
<build>/resources.ap_ and the R classes, and writes Robolectric's test_config.properties."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.abspath(sys.argv[1])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_AARS = ("monitor-",)
APP_PACKAGE = "com.lanrania.dinosaur"
EXTRA_PACKAGES = ["com.mingzhi.lib_base"]


def unzip_classes(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for name in jar.namelist():
            if (name.endswith(".class") and not name.startswith("META-INF/")) or name.endswith(".kotlin_module"):
                jar.extract(name, dest)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def copy_res(src, dest):
    for folder in os.listdir(src):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) >= 30:
            continue
        for path in glob.glob(os.path.join(src, folder, "*")):
            target = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if path.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                if folder.startswith("values"):
                    text = rewrite_values(text)
                else:
                    text = text.replace('"@id/', '"@+id/')
                    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                with open(target, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(path, target)


def main():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(BUILD, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(BUILD, "test-classes" if name.startswith(TEST_AARS) else "classes")
        unpacked = os.path.join(BUILD, "aar", name)
        stamp = os.path.join(unpacked, ".done")
        with zipfile.ZipFile(aar) as z:
            if not os.path.exists(stamp):
                shutil.rmtree(unpacked, ignore_errors=True)
                os.makedirs(unpacked)
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        unzip_classes(z.read(entry), out)
                    elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                        z.extract(entry, os.path.join(unpacked, "raw"))
                raw_res = os.path.join(unpacked, "raw", "res")
                if os.path.isdir(raw_res):
                    copy_res(raw_res, os.path.join(unpacked, "res"))
                open(stamp, "w").close()
        if name.startswith(TEST_AARS):
            continue
        if os.path.isdir(os.path.join(unpacked, "res")):
            res_dirs.append(os.path.join(unpacked, "res"))
        r_txt = os.path.join(unpacked, "raw", "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(unpacked, "raw", "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

    gen = os.path.join(BUILD, "generated-sources", "aapt")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    extra = sorted(set(p for p in packages + EXTRA_PACKAGES if p != APP_PACKAGE))
    cmd += ["--custom-package", APP_PACKAGE, "--extra-packages", ":".join(extra),
            "-J", gen, "-F", os.path.join(BUILD, "resources.ap_")]
    subprocess.run(cmd, check=True)

    config = os.path.join(BUILD, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(BUILD, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
