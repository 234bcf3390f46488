#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (run in generate-sources).

1. Unpacks each library AAR (copied by maven-dependency-plugin to target/aars/{main,test}): its classes.jar and
   libs/*.jar go into target/classes (test-only AARs into target/test-classes), so javac, kotlinc and Surefire
   see them.
2. Copies the AARs' resources to target/aar-res, rewritten into what Debian's aapt (v1) accepts (see
   ../shared/BUILD-FACTS.md): no -v30+ dirs, macros inlined, <id name> as <item type="id">, no format on
   android: attrs in declare-styleable, fraction dimens as <item type="dimen">, no android: attributes that the
   API 29 framework lacks, and @+id for forward ids in layouts and menus.
3. Runs aapt on src/main/res (first, so it wins) and those copies: R for com.cyvabex.ck and
   com.evmerex.sizebutton, and the compiled resource apk that Robolectric loads.
4. Writes the R class of each library package from the AAR's R.txt with the final ids, since the library code
   reads its own R at run time.

Usage: resources.py <target dir> <framework-res.apk>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET, FRAMEWORK = sys.argv[1], sys.argv[2]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP_PACKAGE = "com.cyvabex.ck"
EXTRA_PACKAGES = ["com.evmerex.sizebutton"]
GEN = os.path.join(TARGET, "generated-sources", "r")


def stem(path):
    return os.path.splitext(os.path.basename(path))[0]


def unpack_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for name in z.namelist():
            if name.endswith("/") or name.upper().startswith("META-INF/MANIFEST") or re.match(
                    r"META-INF/.*\.(SF|RSA|DSA)$", name, re.I):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(name))


def unpack_aars():
    """Extracts every AAR to target/aar/<name> and its jars onto the class path; returns the extracted dirs."""
    main = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(p) for p in main}
    test = [p for p in sorted(glob.glob(os.path.join(TARGET, "aars", "test", "*.aar")))
            if os.path.basename(p) not in main_names]
    dirs = []
    for aar, classes in [(p, "classes") for p in main] + [(p, "test-classes") for p in test]:
        dest = os.path.join(TARGET, "aar", stem(aar))
        stamp = os.path.join(dest, ".unpacked")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
                if os.path.exists(jar):
                    unpack_jar(jar, os.path.join(TARGET, classes))
            open(stamp, "w").close()
        if classes == "classes":
            dirs.append(dest)
    return dirs


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def fix_values(text, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>\s*", "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        return re.sub(r'(<attr\b[^>]*name="android:[^"]+")\s+format="[^"]*"', r"\1", m.group(0))
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    text = re.sub(r'(<attr\b[^>]*)format="[^"]*"([^>]*name="android:[^"]+")', r"\1\2", text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    return text


def drop_unknown_android_attrs(text, known):
    def attr(m):
        return m.group(0) if m.group(1) in known else ""
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)

    def item(m):
        return m.group(0) if m.group(1) in known else ""
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', item, text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>', item, text)
    text = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', item, text)
    return text


def rewrite_resources(aar_dirs):
    known = framework_attrs()
    macros = {}
    for d in aar_dirs:
        for f in glob.glob(os.path.join(d, "res", "values*", "*.xml")):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding="utf-8").read()):
                macros[name] = value.strip()
    res_dirs = []
    for d in aar_dirs:
        src = os.path.join(d, "res")
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dest = os.path.join(TARGET, "aar-res", os.path.basename(d))
        res_dirs.append(dest)
        if os.path.exists(os.path.join(dest, ".done")):
            continue
        shutil.rmtree(dest, ignore_errors=True)
        for sub in os.listdir(src):
            m = re.search(r"-v(\d+)(-|$)", sub)
            if m and int(m.group(1)) >= 30:
                continue
            for f in glob.glob(os.path.join(src, sub, "*")):
                out = os.path.join(dest, sub, os.path.basename(f))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if not f.endswith(".xml"):
                    shutil.copy(f, out)
                    continue
                text = open(f, encoding="utf-8").read()
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                if sub.startswith("values"):
                    text = fix_values(text, macros)
                if sub.startswith("layout") or sub.startswith("menu"):
                    text = text.replace('"@id/', '"@+id/')
                text = drop_unknown_android_attrs(text, known)
                open(out, "w", encoding="utf-8").write(text)
        open(os.path.join(dest, ".done"), "w").close()
    return res_dirs


def run_aapt(res_dirs):
    os.makedirs(GEN, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src", "main", "res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", GEN, "-F", os.path.join(TARGET, "app.apk"), "--output-text-symbols", TARGET,
            "--extra-packages", ":".join(EXTRA_PACKAGES)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


def read_rtxt(path):
    """Returns {(type, name): value} with int values, and {styleable: [ids]}."""
    values, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            arrays[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
        else:
            values[(typ, name)] = int(value.strip(), 0)
    return values, arrays


def write_library_r(aar_dirs):
    final, _ = read_rtxt(os.path.join(TARGET, "R.txt"))
    for d in aar_dirs:
        rtxt = os.path.join(d, "R.txt")
        manifest = os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt) or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
        if package == APP_PACKAGE or package in EXTRA_PACKAGES:
            continue
        values, arrays = read_rtxt(rtxt)
        lib_attr_names = {v: n for (t, n), v in values.items() if t == "attr"}
        types = {}
        for (typ, name), value in values.items():
            if typ == "styleable":
                continue
            types.setdefault(typ, []).append("public static int %s = 0x%08x;" % (name, final.get((typ, name), 0)))
        # Styleables: the library's own attrs take their final ids (its R.txt may hold placeholders), framework
        # attrs keep theirs; each array is sorted by id as aapt does, and each index follows its attr.
        blocks = []
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) < 4 or parts[1] != "styleable":
                continue
            if parts[0] == "int[]":
                blocks.append((parts[2], arrays[parts[2]], []))
            elif blocks:
                blocks[-1][2].append((parts[2], int(parts[3])))
        styleables = []
        for array, ids, children in blocks:
            resolved = []
            for child, index in children:
                attr = child[len(array) + 1:]
                if attr.startswith("android_") and index < len(ids) and ids[index] >> 24 == 0x01:
                    resolved.append((ids[index], child))
                elif ("attr", attr) in final:
                    resolved.append((final[("attr", attr)], child))
            resolved.sort()
            styleables.append("public static int[] %s = { %s };" % (
                array, ", ".join("0x%08x" % i for i, _ in resolved)))
            for index, (_, child) in enumerate(resolved):
                styleables.append("public static int %s = %d;" % (child, index))
        if styleables:
            types["styleable"] = styleables
        out = os.path.join(GEN, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as f:
            f.write("package %s;\n\n/** Written by build/resources.py from %s's R.txt. */\n" % (
                package, os.path.basename(d)))
            f.write("public final class R {\n")
            for typ, lines in sorted(types.items()):
                f.write("  public static final class %s {\n" % typ)
                for line in lines:
                    f.write("    %s\n" % line)
                f.write("  }\n")
            f.write("}\n")


def main():
    aar_dirs = unpack_aars()
    res_dirs = rewrite_resources(aar_dirs)
    run_aapt(res_dirs)
    write_library_r(aar_dirs)


if __name__ == "__main__":
    main()
