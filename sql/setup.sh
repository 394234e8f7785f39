#!/usr/bin/env bash
# Prepares the world database that velnovel connects to: starts MariaDB when it is not running,
# creates the database `world` and the login user velnovel (password velnovel), and loads
# world.sql. It can run again on a prepared machine; existing rows stay.
set -euo pipefail
cd "$(dirname "$0")"

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
    mkdir -p /run/mysqld
    chown mysql:mysql /run/mysqld
    [ -d /var/lib/mysql/mysql ] || mariadb-install-db --user=mysql >/dev/null
    /usr/sbin/mariadbd --user=mysql >/tmp/mariadbd.log 2>&1 &
    for _ in $(seq 60); do
        mariadb-admin ping --silent >/dev/null 2>&1 && break
        sleep 1
    done
fi

mariadb -uroot <<'SQL'
CREATE DATABASE IF NOT EXISTS `world`;
CREATE USER IF NOT EXISTS 'velnovel'@'localhost' IDENTIFIED BY 'velnovel';
CREATE USER IF NOT EXISTS 'velnovel'@'127.0.0.1' IDENTIFIED BY 'velnovel';
GRANT ALL PRIVILEGES ON `world`.* TO 'velnovel'@'localhost';
GRANT ALL PRIVILEGES ON `world`.* TO 'velnovel'@'127.0.0.1';
SQL
mariadb -uroot world < world.sql
echo "world database ready on localhost:3306 (user velnovel, password velnovel)"
