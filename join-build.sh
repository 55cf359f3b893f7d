#!/usr/bin/env bash
# join-build.sh: rewrites build-excludes.txt so that it lists exactly the first-commit files that do
# not compile yet. Starts from every file under src/main/java and, round by round, leaves out the
# files that the compilers name in an error, until the build compiles. With --keep it starts from
# the current list instead (a list from a wider build keeps files a from-scratch run would cascade out).
set -uo pipefail
cd "$(dirname "$0")" && mkdir -p target
[ "${1:-}" = "--keep" ] || : > build-excludes.txt  # --keep: start from the current list
for round in $(seq 1 40); do
  rm -rf target/classes  # stale classes would hide sources that no longer compile
  if mvn -q -B -o compile > target/join.log 2>&1; then
    echo "compiles; $(wc -l < build-excludes.txt) files left out"; exit 0
  fi
  bad=$(grep -oE 'build-src/[^: ]+\.(kt|java)' target/join.log | sed 's#.*build-src/##' | sort -u)
  if [ -z "$bad" ]; then echo "errors outside first-commit files:"; grep -E 'ERROR|^e:' target/join.log | head -40; exit 1; fi
  echo "round $round: $(echo "$bad" | wc -l) more left out"
  { cat build-excludes.txt; echo "$bad"; } | sort -u > target/excl && mv target/excl build-excludes.txt
done
