#!/usr/bin/env bash
# Starts the back-end stand-in on 127.0.0.1 (port 18080 unless given): stubs/server/run.sh [port]
set -euo pipefail
cd "$(dirname "$0")/../.."
gson=$(find "${HOME}/.m2/repository/com/google/code/gson/gson/2.8.5" -name 'gson-2.8.5.jar' | head -n 1)
rx=$(find "${HOME}/.m2/repository/io/reactivex/rxjava2/rxjava/2.2.8" -name 'rxjava-2.2.8.jar' | head -n 1)
rs=$(find "${HOME}/.m2/repository/org/reactivestreams/reactive-streams" -name 'reactive-streams-*.jar' | head -n 1)
out=$(mktemp -d)
# The payment gateway's stand-in is compiled along: the back end reads the card from its checkout sessions.
javac -nowarn -source 8 -target 8 -cp "$gson:$rx:$rs" -d "$out" stubs/server/*.java stubs/com/mastercard/gateway/android/sdk/*.java
exec java -cp "$out:$gson:$rx:$rs" server.BackEnd "${1:-18080}"
