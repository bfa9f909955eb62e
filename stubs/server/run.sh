#!/usr/bin/env bash
# Starts the back-end stand-in on 127.0.0.1 (port 18080 unless given): stubs/server/run.sh [port]
set -euo pipefail
cd "$(dirname "$0")/../.."
gson=$(find "${HOME}/.m2/repository/com/google/code/gson/gson/2.8.5" -name 'gson-2.8.5.jar' | head -n 1)
out=$(mktemp -d)
javac -nowarn -source 8 -target 8 -cp "$gson" -d "$out" stubs/server/*.java
exec java -cp "$out:$gson" server.BackEnd "${1:-18080}"
