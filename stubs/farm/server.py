# Stand-in for the farm server: answers the app's endpoints from the data files
# beside it (users.json, readings.json), re-read on every request.
# Usage: python3 stubs/farm/server.py [port]   (default 8035, 127.0.0.1 only)
import json, os, sys, threading
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))
USERS, READINGS = os.path.join(HERE, "users.json"), os.path.join(HERE, "readings.json")
PREFIX = "/pig_monitoring/Mobile/"
LOCK = threading.Lock()


class Refusal(Exception):
    pass


def load(path):
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def save_users(users):
    tmp = USERS + ".tmp"
    with open(tmp, "w", encoding="utf-8") as f:
        f.write("[\n" + ",\n".join(json.dumps(u, ensure_ascii=False) for u in users) + "\n]\n")
    os.replace(tmp, USERS)


def need(form, key):
    v = form.get(key, "").strip()
    if not v:
        raise Refusal("缺少参数" + key)
    return v


def abnormal(r):
    return not 38.0 <= float(r["temperature"]) <= 40.0


def readings(form):
    uid = need(form, "uid")
    rows = [r for r in load(READINGS) if str(r["uid"]) == uid]
    if not rows:
        raise Refusal("暂无数据")
    return sorted(rows, key=lambda r: (r["time"], r["id"]))


def day(form, key):
    v = form.get(key, "").strip()
    if v:
        try:
            datetime.strptime(v, "%Y-%m-%d")
        except ValueError:
            raise Refusal("日期格式错误")
    return v


def in_range(form):
    rows = readings(form)
    s, e = day(form, "stime"), day(form, "etime")
    return [r for r in rows if (not s or r["time"][:10] >= s) and (not e or r["time"][:10] <= e)]


def positive(form, key):
    try:
        n = int(need(form, key))
    except ValueError:
        n = 0
    if n < 1:
        raise Refusal("参数" + key + "无效")
    return n


def wd1(r):
    return {"id": r["id"], "endWd1": r["temperature"], "zpc": r["time"]}


def login(form):
    for u in load(USERS):
        if form.get("name") and u["loginName"] == form.get("name") and u["password"] == form.get("password"):
            return {"user": {"loginName": u["loginName"], "name": u["name"], "id": str(u["id"])}}
    raise Refusal("用户名或密码错误")


def modify_pwd(form):
    uid, old, new = need(form, "username"), need(form, "oldPassword"), need(form, "newPassword")
    with LOCK:
        users = load(USERS)
        user = next((u for u in users if str(u["id"]) == uid), None)
        if user is None:
            raise Refusal("用户不存在")
        if user["password"] != old:
            raise Refusal("旧密码错误")
        user["password"] = new
        save_users(users)
    return "修改成功"


def flag_counts(form):
    rows = in_range(form)
    return [{"total": len(rows), "flagtota": sum(map(abnormal, rows))}]


def flag_page(form):
    rows = in_range(form)
    page, size = positive(form, "pageCurrent"), positive(form, "pageSize")
    rows = rows[(page - 1) * size:page * size]
    if not rows:
        raise Refusal("没有更多数据")
    return [wd1(r) for r in rows]


ENDPOINTS = {
    "login": login,
    "modifyPwd": modify_pwd,
    "SelDateWdOneCont": lambda f: [wd1(r) for r in reversed(readings(f))],
    "SelDateWdCont": lambda f: [wd1(r) for r in readings(f)],
    "SelWdCont": lambda f: [{"id": r["id"], "temperature": r["temperature"], "zpc": r["time"]} for r in readings(f)],
    "SelEarlyList": lambda f: [{"id": r["id"], "dateWd": r["temperature"], "updateDate": r["time"]}
                               for r in reversed(readings(f)) if abnormal(r)],
    "SelDateFlagWd": flag_counts,
    "selDateFlagInfo": flag_page,
}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        path = self.path.split("?")[0]
        name = path[len(PREFIX):-len(".json")] if path.startswith(PREFIX) and path.endswith(".json") else ""
        if name not in ENDPOINTS:
            return self.send_error(404)
        try:
            size = int(self.headers.get("Content-Length") or 0)
            body = self.rfile.read(size).decode("utf-8", "replace")
            form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
            answer = {"STATUS": 0, "RESULT": ENDPOINTS[name](form), "ERRMSG": ""}
        except Refusal as e:
            answer = {"STATUS": 1, "RESULT": str(e), "ERRMSG": str(e)}
        except Exception as e:
            self.log_error("%s failed: %r", name, e)
            answer = {"STATUS": 1, "RESULT": "服务器错误", "ERRMSG": "服务器错误"}
        data = json.dumps(answer, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json;charset=UTF-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        pass

    def log_error(self, fmt, *args):
        sys.stderr.write(fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8035
    print("farm stand-in on http://127.0.0.1:%d%s" % (port, PREFIX))
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
