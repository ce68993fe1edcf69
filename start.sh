#!/usr/bin/env bash
# The start command: runs the app under Robolectric (its host here) through AppStart.
set -euo pipefail
cd "$(dirname "$0")"
bash build/prosody.sh
mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
