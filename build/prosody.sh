#!/usr/bin/env bash
# Starts the chat server for XmppManager: Debian's prosody on 127.0.0.1:5222, the host of the address
# setting (127.0.0.1) with anonymous sign-in as XmppManager logs in, and the multi-user-chat component
# that the code names rooms under (@conference.chat.example), its rooms persistent and without
# history. Installs prosody if missing; restarts the instance this script started before.
# Usage: bash build/prosody.sh [stop]
set -euo pipefail
dir=${TMPDIR:-/tmp}/galdeza-prosody
mkdir -p "$dir/data"
if [ -f "$dir/prosody.pid" ]; then
  kill "$(cat "$dir/prosody.pid")" 2>/dev/null || true
  rm -f "$dir/prosody.pid"; sleep 1
fi
[ "${1:-}" = stop ] && exit 0
if ! command -v prosody >/dev/null; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y prosody
fi
cat > "$dir/prosody.cfg.lua" <<CFG
run_as_root = true
pidfile = "$dir/prosody.pid"
data_path = "$dir/data"
log = { info = "$dir/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
modules_enabled = { "roster", "saslauth", "disco", "ping", "posix" }
modules_disabled = { "s2s" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "anonymous"
VirtualHost "127.0.0.1"
Component "conference.chat.example" "muc"
  muc_room_locking = false
  -- Rooms outlive their last occupant: prosody otherwise ends the room when its only occupant changes
  -- nickname, as BaseChatFragment does after joining under a temporary name.
  muc_room_default_persistent = true
  -- A room sends no history on joining: the chat list holds what arrives after the join.
  max_history_messages = 0
CFG
prosody -D --config "$dir/prosody.cfg.lua"
for i in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null && { echo "prosody on 127.0.0.1:5222"; exit 0; }
  sleep 0.2
done
echo "prosody did not start; see $dir/prosody.log" >&2; exit 1
