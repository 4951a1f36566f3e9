#!/usr/bin/env bash
# Starts the translator/OCR/TTS stand-in servers (servers.py) on 127.0.0.1:18081-18083 unless they already answer; stop: kill $(cat /tmp/stub-servers.pid)
up() { for port in 18081 18082 18083; do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null || return 1; done; }
up && exit 0
nohup python3 "$(dirname "$0")/servers.py" >>/tmp/stub-servers.log 2>&1 & echo $! >/tmp/stub-servers.pid
for i in $(seq 100); do up && exit 0; sleep 0.2; done
tail -5 /tmp/stub-servers.log >&2; exit 1
