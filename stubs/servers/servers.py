# Stand-ins for the Microsoft translator (apertium, :18081), the Firebase annotateImage OCR callable (tesseract, :18082) and Google Cloud TTS (espeak-ng, MP3 through lame, :18083).
import base64, json, re, subprocess, threading
from functools import lru_cache
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

NAMES = {'eng': ('en', 'English', 'English'), 'spa': ('es', 'Spanish', 'Español'), 'fra': ('fr', 'French', 'Français'),
         'cat': ('ca', 'Catalan', 'Català'), 'por': ('pt', 'Portuguese', 'Português'), 'ita': ('it', 'Italian', 'Italiano'),
         'deu': ('de', 'German', 'Deutsch'), 'glg': ('gl', 'Galician', 'Galego'), 'eus': ('eu', 'Basque', 'Euskara')}


class Fail(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code = code


def run(args, data):
    p = subprocess.run(args, input=data, capture_output=True)
    if p.returncode:
        raise Fail(500, p.stderr.decode(errors='replace').strip() or args[0] + ' failed')
    return p.stdout


def iso(code):
    return NAMES.get(code, (code,))[0]


@lru_cache(None)
def pairs():
    modes = run(['apertium', '-l'], b'').decode().split()
    return sorted(((iso(m.split('-')[0]), iso(m.split('-')[1].split('_')[0]), m) for m in modes if m.count('-') == 1),
                  key=lambda p: '_' in p[2])


def languages(q, body):
    codes = {c for p in pairs() for c in p[:2]}
    names = {v[0]: v for v in NAMES.values()}
    return {'translation': {c: {'name': names.get(c, (c, c, c))[1], 'nativeName': names.get(c, (c, c, c))[2], 'dir': 'ltr'}
                            for c in sorted(codes)}}


def translate(q, body):
    result = [{'translations': []} for _ in body]
    for to in ','.join(q.get('to', [])).split(','):
        mode = next((p[2] for p in pairs() if p[1] == to and q.get('from', [p[0]])[0] == p[0]), None)
        if not mode:
            raise Fail(400, 'No installed apertium pair translates %s to %s' % (q.get('from', ['any'])[0], to))
        for item, r in zip(body, result):
            r['translations'].append({'text': run(['apertium', '-u', mode], item['Text'].encode()).decode(), 'to': to})
    return result


def box(l, t, w, h):
    return {'vertices': [{'x': l, 'y': t}, {'x': l + w, 'y': t}, {'x': l + w, 'y': t + h}, {'x': l, 'y': t + h}]}


def node(l, t, w, h, kids, key):
    confs = [k['confidence'] for k in kids]
    return {'boundingBox': box(l, t, w, h), 'confidence': sum(confs) / len(confs) if confs else 0.0, key: kids}


def annotate(q, body):
    data = body['data']
    request = json.loads(data) if isinstance(data, str) else data
    image = base64.b64decode(request['image']['content'])
    rows = [r.split('\t') for r in run(['tesseract', 'stdin', 'stdout', 'tsv'], image).decode().splitlines()[1:]]
    pages, lines, last = [], [], {}
    for level, _, _, _, _, _, l, t, w, h, conf, *text in rows:
        l, t, w, h, level, text = int(l), int(t), int(w), int(h), int(level), '\t'.join(text).strip()
        if level == 1:
            pages.append({'width': w, 'height': h, 'blocks': []})
        elif level in (2, 3):
            last['type'] = 'LINE_BREAK'
            (pages[-1]['blocks'] if level == 2 else pages[-1]['blocks'][-1][4]).append((l, t, w, h, []))
        elif level == 4:
            last['type'] = 'LINE_BREAK' if last.get('type') == 'LINE_BREAK' else 'EOL_SURE_SPACE'
            lines.append([])
        elif level == 5 and text:
            n, c = len(text), float(conf) / 100
            symbols = [{'text': s, 'confidence': c, 'boundingBox': box(l + w * i // n, t, w // n, h)} for i, s in enumerate(text)]
            last = {'type': 'SPACE'}
            symbols[-1]['property'] = {'detectedBreak': last}
            lines[-1].append(text)
            pages[-1]['blocks'][-1][4][-1][4].append(node(l, t, w, h, symbols, 'symbols'))
    last['type'] = 'LINE_BREAK'
    for page in pages:
        blocks = [node(*b[:4], [node(*p[:4], p[4], 'words') for p in b[4] if p[4]], 'paragraphs') for b in page['blocks']]
        page.update(node(0, 0, 0, 0, [b for b in blocks if b['paragraphs']], 'blocks'))
        del page['boundingBox']
    text = ''.join(' '.join(line) + '\n' for line in lines if line)
    # like the real service, a response with no text found has no fullTextAnnotation
    return {'result': [{'fullTextAnnotation': {'text': text, 'pages': pages}} if text else {}]}


def bcp47(code):
    parts = code.split('-')
    return '-'.join([parts[0]] + [p.upper() if len(p) == 2 else p.title() if len(p) == 4 else p for p in parts[1:]])


@lru_cache(None)
def all_voices():
    voices = []
    for row in run(['espeak-ng', '--voices'], b'').decode().splitlines()[1:]:
        _, lang, gender, *_ = row.split()
        others = re.findall(r'\(([\w-]+) \d+\)', row)
        voices.append({'languageCodes': [bcp47(c) for c in [lang] + others], 'name': lang, 'naturalSampleRateHertz': 22050,
                       'ssmlGender': {'M': 'MALE', 'F': 'FEMALE'}.get(gender[-1], 'NEUTRAL')})
    return voices


def voices(q, body):
    want = q.get('languageCode', [''])[0].lower()
    return {'voices': [v for v in all_voices() if not want or any(c.lower() == want or c.lower().startswith(want + '-')
                                                                    for c in v['languageCodes'])]}


def synthesize(q, body):
    text, voice, audio = body.get('input', {}), body.get('voice', {}), body.get('audioConfig', {})
    code = voice.get('languageCode') or 'en-US'
    name = voice.get('name') or next((v['name'] for c in (code, code.split('-')[0]) for v in voices({'languageCode': [c]}, None)['voices']), None)
    if name not in {v['name'] for v in all_voices()} or not (text.get('text') or text.get('ssml')):
        raise Fail(400, 'input text and a known voice are needed')
    pitch = min(99, max(0, round(50 + 2.5 * float(audio.get('pitch', 0)))))
    args = ['espeak-ng', '--stdout', '-v', name, '-p', str(pitch), '-s', str(round(175 * float(audio.get('speakingRate') or 1)))]
    wav = bytearray(run(args + ['-m'] * ('ssml' in text), (text.get('ssml') or text['text']).encode()))
    d = wav.find(b'data')
    wav[4:8], wav[d + 4:d + 8] = (len(wav) - 8).to_bytes(4, 'little'), (len(wav) - d - 8).to_bytes(4, 'little')
    sound = run(['lame', '--quiet', '-', '-'], bytes(wav)) if audio.get('audioEncoding') == 'MP3' else wav
    return {'audioContent': base64.b64encode(sound).decode()}


ROUTES = {18081: {('GET', '/languages'): languages, ('POST', '/translate'): translate},
          18082: {('POST', '/annotateImage'): annotate},
          18083: {('GET', '/v1/voices'): voices, ('POST', '/v1/text:synthesize'): synthesize}}


class Handler(BaseHTTPRequestHandler):
    def handle_one(self):
        url = urlsplit(self.path)
        try:
            route = ROUTES[self.server.server_port].get((self.command, url.path))
            if not route:
                raise Fail(404, 'No route ' + url.path)
            size = int(self.headers.get('Content-Length') or 0)
            try:
                body = json.loads(self.rfile.read(size)) if size else None
                answer = route(parse_qs(url.query), body)
            except (ValueError, KeyError, TypeError, AttributeError) as e:
                raise Fail(400, '%s: %s' % (type(e).__name__, e))
            code, out = 200, answer
        except Fail as e:
            code, out = e.code, {'error': {'code': e.code, 'message': str(e), 'status': {400: 'INVALID_ARGUMENT', 404: 'NOT_FOUND'}.get(e.code, 'INTERNAL')}}
        data = json.dumps(out, ensure_ascii=False).encode()
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = handle_one


servers = [ThreadingHTTPServer(('127.0.0.1', port), Handler) for port in ROUTES]
for server in servers[1:]:
    threading.Thread(target=server.serve_forever, daemon=True).start()
servers[0].serve_forever()
