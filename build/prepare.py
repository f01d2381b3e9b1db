#!/usr/bin/env python3
"""Run by Maven at generate-sources: unpacks the AARs, builds the assets, runs aapt, and writes
Robolectric's test_config.properties. Paths are relative to the project root."""
import glob, os, re, shutil, subprocess, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA = ["com.facebook", "com.firebase.ui.auth", "butterknife"]


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class"):
                            jar.extract(entry, into)


res_dirs, packages = [], []
runtime = {os.path.basename(a) for a in glob.glob(os.path.join(target, "aars", "*.aar"))}
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    unpack_classes(aar, os.path.join(target, "classes"))
    out = os.path.join(target, "aar-res", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for name in names:
            if name.startswith("res/") and not name.endswith("/"):
                z.extract(name, out)
        packages.append(re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1))
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
for aar in sorted(glob.glob(os.path.join(target, "test-aars", "*.aar"))):
    if os.path.basename(aar) not in runtime:
        unpack_classes(aar, os.path.join(target, "test-classes"))

# Assets: src/main/assets plus what build/assets.py makes from the readable sources.
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(root, "src/main/assets")):
    shutil.copytree(os.path.join(root, "src/main/assets"), assets)
os.makedirs(assets, exist_ok=True)
if os.path.exists(os.path.join(root, "build/assets.py")):
    subprocess.run(["python3", os.path.join(root, "build/assets.py"), assets], check=True)

gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-A", assets, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
        "--extra-packages", ":".join(sorted(set(packages)) + EXTRA)]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_custom_package=com.soltanex.portugusebible\n")
