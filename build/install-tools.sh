#!/bin/bash
# Installs what the build needs from Debian: aapt (v1), which makes R and the resource apk, and the framework
# resources it links against. Skipped when both are there already.
set -euo pipefail
if command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
    exit 0
fi
SUDO=""
[ "$(id -u)" = 0 ] || SUDO=sudo
$SUDO apt-get update
$SUDO apt-get install -y aapt android-framework-res
