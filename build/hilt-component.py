#!/usr/bin/env python3
"""Rewrite STApplication_HiltComponents.java to list exactly the Hilt modules and entry points in the build.

Hilt's Gradle plugin aggregates every @InstallIn module and entry point of the compiled classes into the
component file; this does the same from the source list of a Maven build. For each file named in
target/android/sources.txt (paths relative to src/main/java or stubs/), every class annotated @Module with
@InstallIn(X) goes into the module list of X's component, and every interface annotated @EntryPoint or
@GeneratedEntryPoint with @InstallIn(X) (the *_GeneratedInjector interfaces among them) into the interfaces X's
component implements. Hilt's own modules and entry points (imported from dagger.*) and the *CBuilderModule
interfaces of the file stay where they are; the app's are replaced. Nested classes (X_HiltModules.KeyModule) are
named through their enclosing class; a simple name that two listed classes share is written fully qualified.

usage: build/hilt-component.py [--sources target/android/sources.txt] [--component FILE] [--check]
  --check: print what would change and exit 1 if the file is not up to date (writes nothing).
"""
import argparse
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SOURCE_ROOTS = ["src/main/java", "stubs"]
COMPONENT = "src/main/java/org/pelnenex/android/activity/activity/STApplication_HiltComponents.java"

# Hilt component interface -> the generated component class in STApplication_HiltComponents
COMPONENTS = {
    "SingletonComponent": "SingletonC",
    "ActivityRetainedComponent": "ActivityRetainedC",
    "ActivityComponent": "ActivityC",
    "FragmentComponent": "FragmentC",
    "ViewComponent": "ViewC",
    "ViewWithFragmentComponent": "ViewWithFragmentC",
    "ServiceComponent": "ServiceC",
    "ViewModelComponent": "ViewModelC",
}


def strip_comments_and_strings(text):
    """Blank out comments and string/char literals, keeping offsets (so braces in them do not count)."""
    out = []
    i, n = 0, len(text)
    while i < n:
        c = text[i]
        if text.startswith("//", i):
            j = text.find("\n", i)
            j = n if j < 0 else j
            out.append(" " * (j - i))
            i = j
        elif text.startswith("/*", i):
            j = text.find("*/", i + 2)
            j = n if j < 0 else j + 2
            out.append(re.sub(r"[^\n]", " ", text[i:j]))
            i = j
        elif text.startswith('"""', i):
            j = text.find('"""', i + 3)
            j = n if j < 0 else j + 3
            out.append(re.sub(r"[^\n]", " ", text[i:j]))
            i = j
        elif c in "\"'":
            j = i + 1
            while j < n and text[j] != c and text[j] != "\n":
                j += 2 if text[j] == "\\" else 1
            j = min(j + 1, n)
            out.append(" " * (j - i))
            i = j
        else:
            out.append(c)
            i += 1
    return "".join(out)


DECL = re.compile(r"\b(class|interface|object)\s+([A-Za-z_][A-Za-z0-9_]*)")
INSTALL_IN = re.compile(r"@(?:dagger\.hilt\.)?InstallIn\s*\(\s*(?:value\s*=\s*)?(?:\[|\{)?\s*([A-Za-z0-9_.]+?)\s*(?:::|\.)\s*class")


def declarations(clean):
    """Yield (start, name, qualified name) for each class/interface/object, qualified by its enclosing ones."""
    stack = []  # (name, depth at which its body opened)
    depth = 0
    pending = None
    pos = 0
    events = []
    for m in DECL.finditer(clean):
        events.append((m.start(), "decl", m))
    for i, c in enumerate(clean):
        if c in "{}":
            events.append((i, c, None))
    events.sort(key=lambda e: e[0])
    for at, kind, m in events:
        if kind == "decl":
            # 'class' in '::class' or '.class' is a class literal, not a declaration
            before = clean[max(0, at - 2):at]
            if before.endswith("::") or before.endswith("."):
                continue
            pending = m
            qual = ".".join([s[0] for s in stack] + [m.group(2)])
            yield at, m.group(2), qual
        elif kind == "{":
            depth += 1
            if pending is not None:
                stack.append((pending.group(2), depth))
                pending = None
        else:
            if stack and stack[-1][1] == depth:
                stack.pop()
            depth -= 1


def head_begin(clean, at):
    """Start of a declaration's annotations: the nearest ; { or } before it outside parentheses."""
    depth = 0
    i = at - 1
    while i >= 0:
        c = clean[i]
        if c == ")":
            depth += 1
        elif c == "(":
            depth -= 1
        elif depth == 0 and c in ";{}":
            return i + 1
        i -= 1
    return 0


def scan_file(path):
    """Return [(kind, component, package, qualified name)] for the Hilt modules and entry points in one file."""
    text = open(path, encoding="utf-8", errors="replace").read()
    if "InstallIn" not in text:
        return []
    clean = strip_comments_and_strings(text)
    pkg = re.search(r"^\s*package\s+([A-Za-z0-9_.]+)", clean, re.M)
    pkg = pkg.group(1) if pkg else ""
    found = []
    prev_end = 0
    for at, name, qual in declarations(clean):
        # the annotations of a declaration: the text between the previous declaration/brace/semicolon and it
        head_start = head_begin(clean, at)
        head = clean[head_start:at]
        mi = INSTALL_IN.search(head)
        if not mi:
            continue
        comp = mi.group(1).split(".")[-1]
        if comp not in COMPONENTS:
            continue
        if re.search(r"@(?:dagger\.)?Module\b", head):
            found.append(("module", COMPONENTS[comp], pkg, qual))
        elif re.search(r"@(?:dagger\.hilt\.)?(?:EntryPoint|internal\.GeneratedEntryPoint|GeneratedEntryPoint)\b", head):
            found.append(("entrypoint", COMPONENTS[comp], pkg, qual))
    return found


def read_sources(sources_file):
    files = []
    for line in open(sources_file, encoding="utf-8"):
        rel = line.strip()
        if not rel or rel.startswith("#"):
            continue
        if os.path.isabs(rel) and os.path.exists(rel):
            files.append(rel)
            continue
        for root in SOURCE_ROOTS:
            p = os.path.join(ROOT, root, rel)
            if os.path.exists(p):
                files.append(p)
                break
    return files


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--sources", default=os.path.join(ROOT, "target/android/sources.txt"))
    ap.add_argument("--component", default=os.path.join(ROOT, COMPONENT))
    ap.add_argument("--check", action="store_true")
    args = ap.parse_args()

    found = []
    for f in read_sources(args.sources):
        if f.endswith((".java", ".kt")):
            found += scan_file(f)

    src = open(args.component, encoding="utf-8").read()
    comp_pkg = re.search(r"^package\s+([A-Za-z0-9_.]+);", src, re.M).group(1)

    # Imports: Hilt's own (dagger.*, javax.*) are kept; the app's are rebuilt from what is listed.
    import_lines = re.findall(r"^import\s+([A-Za-z0-9_.]+);\s*$", src, re.M)
    own_imports = [i for i in import_lines if i.startswith(("dagger.", "javax.", "java."))]
    own_simple = {i.split(".")[-1] for i in own_imports}

    def is_own(entry):
        head = entry.split(".")[0]
        return head in own_simple or entry.endswith("CBuilderModule") or entry in COMPONENTS

    # simple names of top-level classes shared by two listed classes are written fully qualified
    tops = {}
    for _, _, pkg, qual in found:
        tops.setdefault(qual.split(".")[0], set()).add(pkg)
    needed_imports = set()

    def ref(pkg, qual):
        top = qual.split(".")[0]
        if len(tops[top]) > 1 or top in own_simple:
            return pkg + "." + qual
        if pkg != comp_pkg:
            needed_imports.add(pkg + "." + top)
        return qual

    modules = {c: set() for c in COMPONENTS.values()}
    entries = {c: set() for c in COMPONENTS.values()}
    for kind, comp, pkg, qual in found:
        (modules if kind == "module" else entries)[comp].add(ref(pkg, qual))

    def sort_key(s):
        return s.lower()

    changes = []
    for comp in COMPONENTS.values():
        m = re.search(r"(?P<ann>  @(?:Sub)?[Cc]omponent(?:\(\s*modules = \{(?P<args>[^}]*)\}\s*\))?\s*\n)"
                      r"(?P<scopes>(?:  @[A-Za-z.]+\s*\n)*)"
                      r"(?P<decl>  public abstract static class " + comp + r" implements)(?P<impl>[^{]*)\{", src)
        if not m:
            sys.exit("component %s not found in %s" % (comp, args.component))
        old_mods = re.findall(r"([A-Za-z0-9_.]+)\.class", m.group("args") or "")
        keep_mods = [x for x in old_mods if is_own(x)]
        new_mods = sorted(set(keep_mods) | modules[comp], key=sort_key)
        kind = "Component" if comp == "SingletonC" else "Subcomponent"
        if new_mods:
            ann = "  @%s(\n      modules = {\n%s\n      }\n  )\n" % (
                kind, ",\n".join("          %s.class" % x for x in new_mods))
        else:
            ann = "  @%s\n" % kind
        ann += m.group("scopes")
        old_impl = [x.strip() for x in m.group("impl").split(",") if x.strip()]
        keep_impl = [x for x in old_impl if is_own(x) or x.endswith("Component") or x == "GeneratedComponent"]
        new_impl = keep_impl + sorted(entries[comp] - set(keep_impl), key=sort_key)
        impl = " " + ",\n      ".join(new_impl) + " "
        removed = sorted((set(old_mods) - set(new_mods)) | (set(old_impl) - set(new_impl)))
        added = sorted((set(new_mods) - set(old_mods)) | (set(new_impl) - set(old_impl)))
        if removed or added:
            changes.append((comp, removed, added))
        src = src[:m.start()] + ann + m.group("decl") + impl + "{" + src[m.end():]

    # imports: Hilt's own first, as they were, then the app's
    head, body = src.split("\npublic final class STApplication_HiltComponents", 1)
    pkg_line = "package %s;\n\n" % comp_pkg
    imports = "\n".join("import %s;" % i for i in own_imports)
    app_imports = "\n".join("import %s;" % i for i in sorted(needed_imports))
    src = pkg_line + imports + "\n\n" + app_imports + "\n\npublic final class STApplication_HiltComponents" + body

    for comp, removed, added in changes:
        for r in removed:
            print("%s: - %s" % (comp, r))
        for a in added:
            print("%s: + %s" % (comp, a))
    if args.check:
        sys.exit(1 if changes else 0)
    open(args.component, "w", encoding="utf-8").write(src)
    total_m = sum(len(v) for v in modules.values())
    total_e = sum(len(v) for v in entries.values())
    print("hilt-component: %d app modules, %d entry points from %s" % (total_m, total_e, args.sources))


if __name__ == "__main__":
    main()
