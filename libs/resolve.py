#!/usr/bin/env python3
"""Makes libs/pom.xml's flat dependency list from libs/direct.txt (group:artifact:version).

Maven cannot resolve Google's AAR graph by itself (untyped AAR dependencies, pinned ranges), so this
runs dependency:tree -Dverbose on a throwaway pom of the direct dependencies, pins the highest version
requested of each group:artifact until no conflict is left, and writes every artifact of the closure
with its POM's packaging as type. Rerun it when a dependency is added: python3 libs/resolve.py
"""
import os, re, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
REPO = os.path.expanduser("~/.m2/repository")
NODE = re.compile(r"[-+\\| ]*[(]?([\w.\-]+):([\w.\-]+):(\w+):(?:[\w.\-]+:)?([\w.\-\[\]]+):(\w+)")
MANAGED = re.compile(r"version managed from ([\w.\-\[\],()]+)")
CONFLICT = re.compile(r"omitted for conflict with ([\w.\-]+)")


def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v.strip("[]()"))]


def dep(g, a, v, t="jar", extra=""):
    return (f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{t}</type>{extra}</dependency>")


def tree(direct, pins):
    managed = "".join(dep(g, a, v, t) for (g, a), v in sorted(pins.items()) for t in ("jar", "aar"))
    deps = "".join(dep(g, a, v) for g, a, v in direct)
    pom = (f"<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>"
           f"<version>1</version><dependencyManagement><dependencies>{managed}</dependencies>"
           f"</dependencyManagement><dependencies>{deps}</dependencies></project>")
    work = os.path.join(HERE, "target", "resolve")
    os.makedirs(work, exist_ok=True)
    with open(os.path.join(work, "pom.xml"), "w") as f:
        f.write(pom)
    out = os.path.join(work, "tree.txt")
    run = subprocess.run(["mvn", "-q", "-B", "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree",
                          "-Dverbose", f"-DoutputFile={out}"], cwd=work, capture_output=True, text=True)
    if run.returncode == 0:
        return open(out).read().splitlines()[1:]
    clash = re.search(r"version conflict among \[(.*)\] -> \[Help", run.stdout)
    if not clash:
        sys.exit(run.stdout)
    # A pinned range clashes: the highest version that any path asks for goes into the pins.
    return ["(" + m.group(1) + ":jar:" + v + ":compile)" for m in re.finditer(r"-> ([\w.\-]+:[\w.\-]+):\w+:"
            r"(\[[^\]]*\]|[\w.\-]+)", " -> " + clash.group(1).replace(", ", " -> "))
            for v in re.findall(r"[\w.\-]+", m.group(2))]


def packaging(g, a, v):
    pom = os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")
    m = re.search(r"<packaging>(\w+)</packaging>", open(pom).read()) if os.path.exists(pom) else None
    return m.group(1) if m and m.group(1) in ("aar", "jar") else "jar"


def main():
    direct = []
    for line in open(os.path.join(HERE, "direct.txt")):
        if line.strip() and not line.startswith("#"):
            direct.append(tuple(line.strip().split(":")))
    pins = {(g, a): v for g, a, v in direct}
    while True:
        seen = {}
        for line in tree(direct, pins):
            m = NODE.match(line)
            if not m:
                continue
            g, a, _, v, scope = m.groups()
            for cand in [v] + MANAGED.findall(line) + CONFLICT.findall(line):
                if "[" not in cand and "(" not in cand and scope != "system":
                    if vkey(cand) > vkey(seen.get((g, a), "0")):
                        seen[(g, a)] = cand
        new = {k: v for k, v in seen.items() if k not in pins or vkey(v) > vkey(pins[k])}
        for k in [k for k in new if k in {(g, a) for g, a, _ in direct}]:
            del new[k]                      # a direct dependency keeps the version asked for
        print(len(seen), "seen,", len(new), "new pins", file=sys.stderr)
        if not new:
            break
        pins.update(new)
    closure = sorted(k for k in seen)
    # AARs are provided: libs unpacks their classes into its own output, and the app sees no .aar file.
    lines = [dep(g, a, v, t, ("<scope>provided</scope>" if t == "aar" else "") + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
                 "</exclusions>") for g, a in closure
             for v in [pins.get((g, a), seen[(g, a)])] for t in [packaging(g, a, v)]]
    path = os.path.join(HERE, "pom.xml")
    text = open(path).read()
    body = "\n    ".join(lines)
    text = re.sub(r"(<!-- BEGIN GENERATED -->).*(<!-- END GENERATED -->)",
                  lambda m: f"{m.group(1)}\n    {body}\n    {m.group(2)}", text, flags=re.S)
    with open(path, "w") as f:
        f.write(text)
    print(f"{len(lines)} artifacts written to {path}")


if __name__ == "__main__":
    sys.exit(main())
