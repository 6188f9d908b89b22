#!/usr/bin/env python3
"""Recomputes the list of source files not yet in the build (the <excludes> in pom.xml).

Run from the project folder after `mvn -q clean generate-sources` (so that target/classes holds only
the AAR classes and target/generated-sources/r the R classes). It compiles every source file with javac,
drops each file that has an error, and repeats until the rest compiles; each dropped file goes into
the pom with its first error as the reason.
"""
import os, re, subprocess, sys, tempfile

ROOTS = ["src/main/java", "stubs"]
FIXED = {  # files left out whatever javac says, with the reason
}


def sources():
    out = []
    for root in ROOTS:
        for d, _, files in os.walk(root):
            out += [os.path.join(d, f) for f in files if f.endswith(".java")]
    return sorted(out)


def rel(path):
    for root in ROOTS:
        if path.startswith(root + "/"):
            return path[len(root) + 1:]
    return path


def main():
    if not os.path.exists("target/cp.txt"):
        subprocess.run(["mvn", "-q", "-o", "dependency:build-classpath", "-Dmdep.outputFile=target/cp.txt"], check=True)
    cp = "target/classes:" + open("target/cp.txt").read().strip()
    gen = [os.path.join(d, f) for d, _, fs in os.walk("target/generated-sources/r") for f in fs if f.endswith(".java")]
    reasons = {p: r for p in sources() for k, r in FIXED.items() if rel(p) == k}
    err = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")
    while True:
        todo = [p for p in sources() if p not in reasons]
        with tempfile.TemporaryDirectory() as out, tempfile.NamedTemporaryFile("w", suffix=".txt") as args:
            args.write("\n".join(todo + gen))
            args.flush()
            os.makedirs("target/no-sources", exist_ok=True)
            r = subprocess.run(["javac", "-proc:none", "-implicit:none", "-nowarn", "-encoding", "UTF-8",
                                "-XDshould-stop.ifError=FLOW", "-Xmaxerrs", "100000", "-d", out, "-cp", cp,
                                "-sourcepath", "target/no-sources", "@" + args.name],
                               capture_output=True, text=True)
        lines = r.stderr.splitlines()
        bad = {}
        for i, line in enumerate(lines):
            m = err.match(line)
            if m and m.group(1) not in bad and m.group(1) not in gen:
                msg = m.group(3)
                sym = next((l.strip() for l in lines[i + 1:i + 5] if l.strip().startswith("symbol:")), "")
                bad[m.group(1)] = (msg + (" " + sym if sym else "")).replace("--", "-")
        if not bad:
            if r.returncode != 0:
                sys.exit(r.stderr[-3000:])
            break
        reasons.update(bad)
        print(f"round: {len(bad)} more left out, {len(reasons)} in all", file=sys.stderr)
    pom = open("pom.xml").read()
    # Maven reads "$$" in a plugin parameter as one "$", so each "$" of a file name is written twice
    body = "".join(f"            <exclude>{rel(p).replace('$', '$$')}</exclude> <!-- {reasons[p]} -->\n" for p in sorted(reasons, key=rel))
    pom = re.sub(r"(<excludes>\n).*?(\s*</excludes>)", lambda m: m.group(1) + body.rstrip("\n") + m.group(2),
                 pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    print(f"{len(sources()) - len(reasons)} of {len(sources())} source files built, {len(reasons)} left out")


if __name__ == "__main__":
    main()
